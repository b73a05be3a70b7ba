/*
 * Shows one product from an order under review, with its picture, a rating bar, a text box and a
 * grid of up to eight photos, and builds the review data to post. Photos come from the camera or
 * the gallery through PictureSelector. onActivityResult appends them to selImageList, and
 * uploadImage then sends each photo that has no remoteId to the server, one request after another,
 * storing the returned id and URL on the item. Deleting a photo asks the server first and drops it
 * locally only when the server reports success. getPostInfo reads the rating, the text and the
 * collected remote ids whenever the host asks for this item's review.
 */
package com.valvivan.mall.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.order.OrderEvaluateActivity;
import com.valvivan.mall.adapter.ImagePickerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.dialog.ChooseImageViaAlertDialog;
import com.valvivan.mall.entity.entity.LocalImageItem;
import com.valvivan.mall.entity.request.ReviewPoseEntity;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.MyReviewUploadResponse;
import com.valvivan.mall.entity.response.OrderReviewCreateResponse;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateItemFragment extends BaseFragment {
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImagePickerAdapter adapter;
    /**
     * Single source of truth for the photo grid: the adapter, the upload chain, deleteImage and
     * getPostInfo all index into this list by position.
     */
    private ArrayList<LocalImageItem> selImageList = new ArrayList<>(); //当前已选选中的图片
    /**
     * Caps the gallery pick: with 3 photos already held, pickPhotoAction allows at most 8 - 3 = 5
     * more.
     */
    private int maxImgCount = 8;               //允许选择图片最大数
    /**
     * Product being reviewed, read from the arguments in onCreateView; bindInfo,
     * showChooseViaDialog and getPostInfo all dereference it.
     */
    OrderReviewCreateResponse.ReviewCreateEntity entity;
    Unbinder unbinder;

    /**
     * The entity travels in the argument Bundle as a Serializable under the key "entity", so it is
     * still there when the fragment is re-created; onCreateView reads it back under the same key.
     */
    public static OrderEvaluateItemFragment newInstance(OrderReviewCreateResponse.ReviewCreateEntity entity) {
        OrderEvaluateItemFragment fragment = new OrderEvaluateItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity",entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_evaluate_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be read before bindInfo runs, because bindInfo loads entity.picUrl.
        entity = (OrderReviewCreateResponse.ReviewCreateEntity) getArguments().getSerializable("entity");


        //布局
        bindInfo();
        adapter = new ImagePickerAdapter(getActivity(), selImageList,maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position of -1 opens the camera/album choice; any real position previews the
                // photos starting at that one.
                if(position!=-1){
                    previewPhotoAction(position);
                }else{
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
        // Five photo cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);

        return view;
    }

    public void bindInfo() {
        // Caches the product picture on disk in both original and transformed form, shows
        // placeholder and error squares, and cross-fades over 300 ms.
        Glide.with(getActivity())
                .load(entity.picUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_square)
                        .error(R.drawable.unable_show_img_for_square)
                        .centerCrop())
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(image);


    }


    public void showChooseViaDialog() {
        // Records this item's product id in a static field on OrderEvaluateActivity before the
        // picker opens, since the picker is started with the activity rather than this fragment;
        // the field is shared by every item fragment and holds whichever one opened the dialog
        // last.
        OrderEvaluateActivity.curFragmentTag=entity.product_id+"";
        ChooseImageViaAlertDialog dialog = new ChooseImageViaAlertDialog(getActivity(), new ChooseImageViaAlertDialog.OnChooseImageViaAlertDialogClick() {
            @Override
            public void onPhotoClick() {
                takePhotoAction();
            }

            @Override
            public void onAlbumClick() {
                pickPhotoAction();
            }
        });
        dialog.show();
    }

    /**
     * Takes a single photo, cropped and compressed at quality 70, with files under 100 KB left
     * uncompressed; this path is not limited by maxImgCount. The result comes back under
     * PictureConfig.CHOOSE_REQUEST, the same code as the gallery, so onActivityResult handles both
     * the same way.
     */
    public void takePhotoAction() {
        // 进入相机 不需要的api可以不写
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .showCropFrame(true)// 是否显示裁剪框
                .cropCompressQuality(70)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    public void pickPhotoAction() {
        // 进入相册 不需要的api可以不写
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxImgCount - selImageList.size())// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .circleDimmedLayer(true)//圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形框 裁剪圆形图片不建议显示
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(70)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    public void previewPhotoAction(int pos) {
        // The items are copied into a List<LocalMedia>, because a List<LocalImageItem> cannot be
        // passed where openExternalPreview expects List<LocalMedia>, even though each item is
        // accepted as a LocalMedia.
        List<LocalImageItem> images = adapter.getImages();
        List<LocalMedia> selectList = new ArrayList<>();
        for(int j=0;j<images.size(); j++){
            selectList.add(images.get(j));
        }
        // 预览图片 可自定长按保存路径
        PictureSelector.create(getActivity())
                .themeStyle(R.style.picture_default_style)// xml设置主题
                .openExternalPreview(pos, selectList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            ArrayList<LocalImageItem> images = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalImageItem item = new LocalImageItem();
                // Uses the compressed file when the picker produced one, otherwise the original
                // file; this path is the one that gets uploaded.
                item.setPath(selectList.get(i).isCompressed() ? selectList.get(i).getCompressPath() : selectList.get(i).getPath());
                images.add(item);
            }
            this.images = images;
            if (this.images != null) {
                // New picks are appended after the existing photos, so earlier photos keep their
                // positions and their remote ids.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
            if(selImageList.size()>0){
                // Walks the whole list from position 0; items that already hold a remoteId are
                // skipped, so in effect only the new or previously failed photos are sent.
                uploadImage(0,selImageList);
            }

        }
    }

    ArrayList<LocalImageItem> images = null;

    /**
     * Uploads the photo at curPos and, from inside the callback, continues with curPos + 1, so
     * requests run strictly one at a time in list order until the last index. It reads remoteId
     * from selImageList but the path from localUrls; the only caller passes selImageList for both.
     */
    public void uploadImage(int curPos,ArrayList<LocalImageItem> localUrls) {
        // Already uploaded, so skip it; as after an upload, nothing is started past the end of the
        // list.
        if(!TextUtils.isEmpty(selImageList.get(curPos).remoteId)){
            if(curPos<localUrls.size()-1){
                uploadImage(curPos+1,localUrls);
            }
            return;
        }
        new Api(getActivity()).myReviewUpload(localUrls.get(curPos).getPath(), new JsonCallback<MyReviewUploadResponse>() {
            @Override
            public void onSuccess(Response<MyReviewUploadResponse> response) {
                // Only ok == 1 records the server id and URL; any other result leaves remoteId
                // empty, so the next upload pass sends this photo again.
                if (response.body().ok == 1) {
                    MyReviewUploadResponse.UploadEntity uploadEntity = response.body().data;
                    selImageList.get(curPos).remoteId = uploadEntity.id;
                    selImageList.get(curPos).remotePicUrl = uploadEntity.picUrl;
                }
                if(curPos<localUrls.size()-1){
                    uploadImage(curPos+1,localUrls);
                }
            }

            @Override
            public void onError(Response<MyReviewUploadResponse> response) {
                super.onError(response);
                // A failed request also moves on to the next photo, so one bad upload does not
                // stop the rest.
                if(curPos<localUrls.size()-1){
                    uploadImage(curPos+1,localUrls);
                }
            }
        });
    }

    /**
     * Removal waits for the server: only on ok == 1 is the item removed and the grid refreshed,
     * which shifts every later position down by one; for any other ok value a failure toast shows
     * and the photo stays.
     */
    public void deleteImage(int localPos) {
        new Api(getActivity()).myReviewPicDel(selImageList.get(localPos).remoteId,new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if(response.body().ok==1){
                    ToastUtils.showShort("删除成功");
                    selImageList.remove(localPos);
                    adapter.setImages(selImageList);
                }else{
                    ToastUtils.showShort("删除失败");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so the fragment no longer holds on
        // to them.
        unbinder.unbind();
    }

    /**
     * 取出上传的评论信息
     */
    public ReviewPoseEntity getPostInfo(){
        ReviewPoseEntity entity=new ReviewPoseEntity();
        // The cast truncates the rating, so a rating of 4.5 is sent as "4".
        entity.score=""+(int)simpleRatingBar.getRating();
        entity.content=content.getText().toString();
        // An empty review is replaced with a fixed placeholder text, so content is never sent
        // empty.
        if(TextUtils.isEmpty(entity.content)){
            entity.content="这个人很懒，什么都没留下";
        }
        entity.product_id=""+this.entity.product_id;
        StringBuilder sb=new StringBuilder();
        // Joins the remote ids with commas; for ids 12 and 15 this builds "12,15," before the
        // trailing comma is removed.
        for(int i=0;i<selImageList.size();i++){
            sb.append(selImageList.get(i).remoteId).append(",");
        }
        if(sb.length()>0){
            // Drops the trailing comma; with no photos sb stays empty and pics becomes "".
            sb.deleteCharAt(sb.length()-1);
        }
        entity.pics=sb.toString();
        return entity;
    }
}
