/*
 * Shows the signed-in user's avatar, nickname and creation time, and lets the user change the
 * avatar or the nickname. initView calls getMeIndex; a successful response is stored in
 * myInfoEntity and drawn by bindMeInfo. Tapping the avatar row opens a camera-or-album dialog that
 * starts PictureSelector. onActivityResult takes the first picked image into uploadImagePath,
 * previews it and passes it to updateUserPicAction. Tapping the nickname row opens an edit dialog
 * whose confirm button sends the new name. Each successful change posts a RefreshMineInfoEvent on
 * the default EventBus and then reloads the profile through getMeIndex.
 */
package com.valvivan.mall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.dialog.ChooseImageViaAlertDialog;
import com.valvivan.mall.dialog.CustomEditAlertDialog;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.MyIndexResponse;
import com.valvivan.mall.event.RefreshMineInfoEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * MyInfo - 个人信息
 *
 */

public class MyInfoActivity extends BaseActivity {
    /**
     * Local path of the last picked image. onActivityResult sets it to the compressed path when
     * there is one, or to the original path otherwise, and updateUserPicAction uploads whatever it
     * holds, so it must be set before that upload runs.
     */
    String uploadImagePath;

    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.createTime)
    TextView createTime;


    /**
     * Latest profile from the server. It is null until the first successful getMeIndex, which is
     * why bindMeInfo is only called from that success branch.
     */
    MyIndexResponse.MyIndexEntity myInfoEntity;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("个人信息");
    }

    @Override
    public void initView() {
        // The text fields keep their layout defaults until this asynchronous request answers.
        getMeIndex();
    }

    @OnClick({R.id.avatarRoot, R.id.nicknameRoot})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.avatarRoot:
                //修改头像
                showChooseViaDialog();
                break;
            case R.id.nicknameRoot:
                //修改昵称
                showChangeNicknameDialog();
                break;
            default:
                break;
        }
    }

    public void getMeIndex() {
        Api api = new Api(this);
        api.myIndex(new JsonCallback<MyIndexResponse>() {
            @Override
            public void onSuccess(Response<MyIndexResponse> response) {
                // Only ok == 1 updates the screen; any other value leaves the previous data in
                // place and shows no message.
                if (response.body().ok == 1) {
                    myInfoEntity = response.body().data;
                    bindMeInfo();
                }
            }
        });
    }


    public void bindMeInfo() {
        // ic_avatar_default is shown while the picture loads and stays if the URL fails to load.
        Glide.with(this).load(myInfoEntity.picUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_avatar_default)
                        .error(R.drawable.ic_avatar_default)
                        .centerCrop())
                .into(avatar);


        // Concatenating with "" turns any field type into text, and a null value appears as the
        // word null.
        nickname.setText(myInfoEntity.nickname + "");
        createTime.setText(myInfoEntity.createdAt + "");

    }


    /**
     *  显示选择拍照或者相册的弹框
     */
    public void showChooseViaDialog() {
        ChooseImageViaAlertDialog dialog = new ChooseImageViaAlertDialog(this, new ChooseImageViaAlertDialog.OnChooseImageViaAlertDialogClick() {
            @Override
            public void onPhotoClick() {
                //拍照
                takePhotoAction();
            }

            @Override
            public void onAlbumClick() {
                //相册
                pickPhotoAction();
            }
        });
        dialog.show();
    }

    /**
     * 显示修改昵称的弹框
     *
     */
    public void showChangeNicknameDialog() {
        // The dialog opens with the nickname as currently displayed, "请填写昵称" as its hint, 取消 as
        // the left button and 确认 as the right.
        final CustomEditAlertDialog dialog = new CustomEditAlertDialog(this, "修改昵称", nickname.getText().toString(), "请填写昵称", "取消", "确认");
        dialog.setOnCustomAlertDialogClick(new CustomEditAlertDialog.OnCustomAlertDialogClick() {
            @Override
            public void onLeftClick(String content) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(String content) {
                // The dialog is closed before the request starts, and the content is sent exactly
                // as typed, with no empty check here.
                dialog.dismiss();
                modifyNicknameAction(content);
            }
        });
        dialog.show();
    }

    /**
     * 修改昵称
     */
    public void modifyNicknameAction(final String newName) {
        Api api = new Api(this);
        api.myUpdateNickname(newName, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("修改成功");
                    // Closes the keyboard left open by the edit dialog.
                    KeyboardUtils.hideSoftInput(MyInfoActivity.this);

                    // Other screens that listen for RefreshMineInfoEvent refresh themselves, and
                    // getMeIndex then redraws this screen from the server.
                    EventBus.getDefault().post(new RefreshMineInfoEvent());

                    getMeIndex();
                } else {
                    ToastUtils.showShort("修改失败");
                }

            }
        });
    }


    /**
     * 拍照获取单张图片
     */
    public void takePhotoAction() {
        // Both picker paths use CHOOSE_REQUEST, the case onActivityResult handles.
        PictureSelector.create(MyInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())

                .enableCrop(true)// 是否裁剪

                .compress(true)// 是否压缩//大于100kb的图片才进行压缩
                .showCropFrame(true)//是否显示裁剪框
                .cropCompressQuality(70)// 裁剪压缩质量 默认90
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步

                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * 相册获取单张图片
     */
    public void pickPhotoAction() {
        // Gallery mode allows a single pick and shows a camera entry inside the grid. It crops
        // with a circular dimmed layer and no rectangular frame, whereas the camera path shows the
        // frame.
        PictureSelector.create(MyInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效

                .enableCrop(true)// 是否裁剪
                .compress(true)//大于100kb的图片才进行压缩
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)

                .cropCompressQuality(70)// 裁剪压缩质量 默认90
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns something other than RESULT_OK. In that case the
        // avatar and uploadImagePath stay unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first item is used; a null or empty list skips both the preview and the
                // upload.
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);

                    // 压缩过则取压缩路径，否则取原图路径
                    if (media.isCompressed()) {
                        uploadImagePath = media.getCompressPath();
                    } else {
                        uploadImagePath = media.getPath();
                    }
                    LogUtils.i("选择的照片路径------" + uploadImagePath);
                    // Shows the local file at once with rounded corners and a 300 ms cross-fade.
                    // If the upload then fails, this preview stays, because getMeIndex is only
                    // called on success.
                    Glide.with(mContext).load(uploadImagePath)
                            .apply(new RequestOptions().transform(new RoundedCornersTransformation(45, 0))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.ic_avatar_default)
                                    .error(R.drawable.ic_avatar_default)
                                    .centerCrop())
                            .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                            .into(avatar);

                    // Must come after the assignment above, because the upload reads
                    // uploadImagePath.
                    updateUserPicAction();
                }
                break;

        }
    }






    public void updateUserPicAction() {
        Api api = new Api(this);
        // The success path follows the nickname change: post the event, then reload, so the
        // server's picUrl replaces the local preview.
        api.myUpdateUserPic(uploadImagePath, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("修改头像成功");

                    EventBus.getDefault().post(new RefreshMineInfoEvent());


                    getMeIndex();
                } else {
                    ToastUtils.showShort("修改头像失败");
                }
            }
        });
    }


}
