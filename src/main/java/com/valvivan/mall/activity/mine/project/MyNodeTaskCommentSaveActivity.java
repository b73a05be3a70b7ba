/*
 * Lets the user rate a node, write a comment and attach up to nine images from the camera or the
 * gallery, then submit. Picked images come back in onActivityResult and are added to selImageList,
 * which backs the four-column image grid. On submit, saveComment checks the text, uploadImage
 * sends the images one at a time and collects their server ids, and saveCommentAction sends the
 * score, text and comma-joined ids. score and content are fields because saveComment sets them and
 * saveCommentAction reads them only after all the uploads have finished.
 */
package com.valvivan.mall.activity.mine.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.ImagePickerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.dialog.ChooseImageViaAlertDialog;
import com.valvivan.mall.entity.entity.LocalImageItem;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.MyCommentPicCreateResponse;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class MyNodeTaskCommentSaveActivity extends BaseActivity{
    /**
     * Intent extra key for the node id, which is sent with the final save request.
     */
    public static final String ARG_NODEID = "nodeId";

    public static void startMyNodeTaskCommentSaveActivity(Context mActivity, String nodeId) {
        Intent intent = new Intent(mActivity, MyNodeTaskCommentSaveActivity.class);
        intent.putExtra(ARG_NODEID, nodeId);
        mActivity.startActivity(intent);
    }

    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.content)
    EditText contentET;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//图片列表
    @BindView(R.id.uploadBtn)
    Button uploadBtn;

    String nodeId;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_node_task_comment_save;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View mContentView) {
        enabledBackButton();
        setTitleBarTitle("填写评价");
        nodeId = getIntent().getStringExtra(ARG_NODEID);
    }

    /**
     * The one list behind the grid and the uploads: onActivityResult appends to it, deleteImage
     * removes from it, and uploadImage writes each item's server id and URL into it.
     */
    private ArrayList<LocalImageItem> selImageList = new ArrayList<>();//当前选择的所有图片

    /**
     * The cap given to the grid adapter; the gallery also uses it to allow only the free slots.
     */
    private int maxImgCount = 9;//允许选择图片最大数
    private ImagePickerAdapter adapter;

    @Override
    public void initView() {
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position of -1 is the add tile, so it opens the source chooser; any other
                // position previews that image.
                if (position != -1) {//查看大图
                    previewPhotoAction(position);
                } else {/*添加图片*/
                    showChooseViaDialog();
                }
            }
        });
        adapter.setOnItemDeleteClickListener(new ImagePickerAdapter.OnRecyclerViewItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(View view, int position) {
                deleteImage(position);
            }
        });
        // Lays the images out in four columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public void showChooseViaDialog() {
        // The dialog offers two choices: camera or photo album.
        new ChooseImageViaAlertDialog(this, new ChooseImageViaAlertDialog.OnChooseImageViaAlertDialogClick() {
            @Override
            public void onPhotoClick() {
                takePhotoAction();
            }

            @Override
            public void onAlbumClick() {
                pickPhotoAction();
            }
        }).show();
    }

    public void takePhotoAction() {
        // Opens the camera with cropping and compression at quality 70, with a 100 minimum
        // compress size; the photo comes back through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .showCropFrame(true)
                .cropCompressQuality(70)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void pickPhotoAction() {
        // Allows only the free slots: with 3 images already chosen, at most 9 - 3 = 6 can be
        // picked, and at least 1.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxImgCount - selImageList.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .previewEggs(true)
                .cropCompressQuality(70)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void previewPhotoAction(int position) {
        // Copies the adapter's current images into a list and opens the full-screen preview at the
        // tapped position.
        List<LocalMedia> selectList = new ArrayList<>();

        ArrayList images = (ArrayList) adapter.getImages();

        for (int x = 0; x < images.size(); x++) {
            selectList.add((LocalMedia) images.get(x));
        }

        PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the selection as it is.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            ArrayList<LocalImageItem> images = new ArrayList<>();

            for (int x = 0; x < selectList.size(); x++) {
                LocalImageItem item = new LocalImageItem();
                // Uses the compressed file when compression was applied, and the original path
                // otherwise.
                item.setPath(selectList.get(x).isCompressed() ? selectList.get(x).getCompressPath() : selectList.get(x).getPath());
                images.add(item);
            }
            this.images = images;
            if (this.images != null) {
                // New picks go after the images already chosen, so the ones chosen earlier keep
                // their indices.
                selImageList.addAll(this.images);
                adapter.setImages(selImageList);
            }
        }
    }

    public void deleteImage(int position) {
        // Removing an image shifts the later indices down, so the grid is given the list again
        // (it keeps its own copy).
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }

    /**
     * The last batch returned by the picker; its items are also added to selImageList.
     */
    ArrayList<LocalImageItem> images = null;//添加图片集合

    /**
     * Uploads one image per call, and its reply starts the next upload, so the uploads run in
     * order. With 3 images the chain is 0, 1, 2, and at index 2 (size - 1) the ids are joined and
     * the save is sent. The chain moves on only from onSuccess.
     */
    public void uploadImage(final int curPos, final ArrayList<LocalImageItem> localUrls) {
        Api api = new Api(this);

        api.myCommentPicCreate(localUrls.get(curPos).getPath(), new JsonCallback<MyCommentPicCreateResponse>() {
            @Override
            public void onSuccess(Response<MyCommentPicCreateResponse> response) {
                if (response.body().ok == 1) {
                    MyCommentPicCreateResponse.CreateEntity data = response.body().data;
                    // saveComment passes selImageList itself as localUrls, so curPos points at the
                    // same item in both lists.
                    selImageList.get(curPos).remoteId = data.id;
                    selImageList.get(curPos).remotePicUrl = data.picUrl;
                }
                // A reply whose ok is not 1 still moves on to the next image; that item simply
                // gets no remote id.
                if (curPos < localUrls.size() - 1) {
                    uploadImage(curPos + 1, localUrls);
                } else {
                    // Joins the remote ids with commas; for ids 12, 15 and 20 the builder holds
                    // "12,15,20," and the trailing comma is removed below.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < selImageList.size(); i++) {
                        stringBuilder.append(selImageList.get(i).remoteId);
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    saveCommentAction(stringBuilder.toString());
                }
            }
        });

    }

    /**
     * Set by saveComment and read later by saveCommentAction, which may run only after all the
     * uploads have finished.
     */
    int score;
    String content;

    public void saveComment() {
        // The cast drops any fraction of the rating, so 3.5 stars is sent as 3.
        score = (int) simpleRatingBar.getRating();
        content = contentET.getText().toString();
        // Empty text stops the submit before any image is uploaded.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请填写评价内容");
            return;
        }
        if (selImageList.size() > 0) {//待上传的图片合集
            uploadImage(0, selImageList);
        } else {
            // With no images, the save is sent straight away with an empty id list.
            saveCommentAction("");
        }
    }

    public void saveCommentAction(String image_ids) {
        Api api = new Api(this);
        // The score is sent as text, for example "4".
        api.mySaveComment(nodeId, "" + score, content, image_ids, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                // Success closes the screen; failure shows a toast and keeps the screen open, so
                // the user can submit again.
                if (response.body().ok == 1) {
                    ToastUtils.showShort("提交成功");
                    MyNodeTaskCommentSaveActivity.this.finish();
                } else {
                    ToastUtils.showShort("提交失败");
                }
            }
        });
    }

    /**
     * The submit button goes through saveComment, which checks the text before anything is sent.
     */
    @OnClick({R.id.uploadBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.uploadBtn:
                saveComment();
                break;
        }
    }
}
