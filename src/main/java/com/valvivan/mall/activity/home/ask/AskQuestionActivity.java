/*
 * A form screen creates a new question or edits a saved one: a title, a system and a category
 * chosen in two pickers, a description and one optional picture. The launch intent sets the mode.
 * In create mode initView loads the option tree and preselects the first system and its first
 * category. In edit mode it loads the saved question, fills the fields and then loads the options.
 * The selections, the option lists and uploadImagePath are shared by the network callbacks, the
 * pickers and the image result, and the submit button reads them through askCreate or
 * myAskUpdatePost.
 */
package com.valvivan.mall.activity.home.ask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.dialog.ChooseImageViaAlertDialog;
import com.valvivan.mall.entity.response.AskOptionsResponse;
import com.valvivan.mall.entity.response.AskUpdateResponse;
import com.valvivan.mall.entity.response.BaseSimpleResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AskQuestionActivity extends BaseActivity {
    @BindView(R.id.title)
    EditText titleET;
    @BindView(R.id.chooseSystem)
    TextView chooseSystem;
    @BindView(R.id.chooseCategory)
    TextView chooseCategory;
    @BindView(R.id.desc)
    EditText descET;
    @BindView(R.id.addIv)
    ImageView addIv;
    @BindView(R.id.realRoot)
    View realRoot;
    @BindView(R.id.realIv)
    ImageView realIv;
    @BindView(R.id.cancelRealIv)
    ImageView cancelRealIv;
    @BindView(R.id.uploadQuestion)
    Button uploadQuestion;

    /**
     * Two-level option tree from askOptions. It stays null until the first successful reply, and
     * showSystemSheet uses that null as its "not loaded yet" signal.
     */
    List<AskOptionsResponse.AskOptionEntity> systemList;
    /**
     * Children of currentSystem, replaced each time a system is taken from the list or chosen in
     * the picker.
     */
    List<AskOptionsResponse.AskOptionEntity.AskOptionChildEntity> childCateList;

    /**
     * Current selections whose ids are sent on submit. In edit mode they start as entries built
     * from the saved question's ids and names, not as entries taken from systemList.
     */
    AskOptionsResponse.AskOptionEntity currentSystem;
    AskOptionsResponse.AskOptionEntity.AskOptionChildEntity currentCate;

    /**
     * Local file path of the picture picked in this session. It is null before any pick and set to
     * "" when the user removes the picture.
     */
    String uploadImagePath;

    public boolean isEditMode = false;
    public String id;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ask_question;
    }

    /**
     * Entry point that requires a login: without one it opens the login screen and starts nothing.
     * The mode and question id travel as the extras "isEditMode" and "id", which onCreate reads
     * back.
     */
    public static void startAskQuestionActivity(Context context,boolean isEdit,String id){
        if(!checkIsLogin())
        {
            LoginActivity.startLoginAndCloseSelf(context);
            return;
        }
        Intent intent = new Intent(context,AskQuestionActivity.class);
        intent.putExtra("isEditMode",isEdit);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle state, View view) {
        enabledBackButton();

        // Missing extras give create mode and a null id. The id is then turned into "" so the edit
        // requests never receive null.
        isEditMode = getIntent().getBooleanExtra("isEditMode",false);
        id = getIntent().getStringExtra("id");

        if(TextUtils.isEmpty(id)){
            id = "";
        }

        if(isEditMode){
            setTitleBarTitle("我的提问");
        }else{
            setTitleBarTitle("我要提问");
        }
    }

    @Override
    public void initView() {
        // In edit mode the saved question is requested first and the option list after it (the
        // pickers need systemList, and the saved system must be known when it arrives).
        if(isEditMode){
            getAskUpdateInfo();
        }else{
            getAskOptions();
        }
    }

    /**
     * One click handler for all six views, wired through the ButterKnife binding class. The submit
     * button is routed by mode.
     */
    @OnClick({R.id.chooseSystem, R.id.chooseCategory, R.id.addIv, R.id.realIv, R.id.cancelRealIv, R.id.uploadQuestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseSystem:
                showSystemSheet();
                break;
            case R.id.chooseCategory:
                showCateSheet();
                break;
            case R.id.addIv:
                showChooseImageLayer();
                break;
            case R.id.realIv:
                previewImage();
                break;
            // Clearing the path and hiding the picture is what tells myAskUpdatePost to send
            // picChange "1" with no file, which removes a picture saved on the server too.
            case R.id.cancelRealIv:
                //删除图片
                uploadImagePath = "";
                addIv.setVisibility(View.VISIBLE);
                realRoot.setVisibility(View.GONE);
                break;
            case R.id.uploadQuestion:
                if(isEditMode){
                    myAskUpdatePost();
                }else{
                    askCreate();
                }
                break;
        }
    }

    /**
     * Edit mode only. On ok == 1 it builds selection entries from the saved ids and names and
     * fills the text fields. It shows the saved picture from picUrl with Glide, or the add button
     * when picUrl is empty. uploadImagePath stays empty, so on submit the remote picture is kept
     * unless it is removed or replaced. Any other reply changes nothing, and the options are then
     * never requested.
     */
    public void getAskUpdateInfo(){
        new Api(this).myAskUpdateGet(id, new JsonCallback<AskUpdateResponse>() {
            @Override
            public void onSuccess(Response<AskUpdateResponse> response) {
                if(response.body().ok == 1){
                    //设置值过去
                    currentSystem = new AskOptionsResponse.AskOptionEntity();
                    currentSystem.id = response.body().data.system;
                    currentSystem.name = response.body().data.systemName;

                    currentCate = new AskOptionsResponse.AskOptionEntity.AskOptionChildEntity();
                    currentCate.id = response.body().data.cate;
                    currentCate.name = response.body().data.cateName;

                    chooseSystem.setText(currentSystem.name);
                    chooseCategory.setText(currentCate.name);

                    titleET.setText(response.body().data.title);
                    descET.setText(response.body().data.desc);

                    if(TextUtils.isEmpty(response.body().data.picUrl)){
                        addIv.setVisibility(View.VISIBLE);
                        realRoot.setVisibility(View.GONE);
                    }else{
                        addIv.setVisibility(View.GONE);
                        realRoot.setVisibility(View.VISIBLE);

                        Glide.with(AskQuestionActivity.this).load(response.body().data.picUrl).into(realIv);
                    }
                    // Requested only now, so getAskOptions finds currentSystem already set and
                    // keeps the saved selection instead of the first entry.
                    getAskOptions();
                }
            }
        });
    }

    /**
     * On ok == 1 it stores the option tree. In create mode it preselects defaults, for example
     * systems [A(a1,a2), B] give currentSystem A, childCateList [a1,a2], currentCate a1, with
     * labels "A" and "a1". An empty system list selects nothing, so submit stops at the category
     * toast.
     */
    public void getAskOptions(){
        new Api(this).askOptions(new JsonCallback<AskOptionsResponse>() {
            @Override
            public void onSuccess(Response<AskOptionsResponse> response) {
                if(response.body().ok == 1){
                    //设置默认数据
                    systemList = response.body().getData();
                    // In edit mode a reply before the saved question (a tap on the system field)
                    // only keeps the list; the saved question asks for the options again.
                    if(systemList.size() > 0 && (!isEditMode || currentSystem != null)){
                        // In edit mode the selection was set from the saved question, so only the
                        // child list is taken here, from the saved system's entry in systemList.
                        if(!isEditMode){
                            currentSystem = systemList.get(0);
                            chooseSystem.setText(currentSystem.name);
                        }else{
                            // Swaps the built entry for the matching list entry so its child list
                            // can be read. If no id matches, currentSystem stays the entry built
                            // from the saved question.
                            for(AskOptionsResponse.AskOptionEntity s : systemList) if(s.id == currentSystem.id) currentSystem = s;
                        }

                        // In edit mode currentCate stays the saved category; only the list the
                        // category picker offers is set here.
                        childCateList = currentSystem.getChild();
                        if(childCateList.size() > 0){
                            if(!isEditMode){
                                currentCate = childCateList.get(0);
                                chooseCategory.setText(currentCate.name);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Before the options have arrived, a tap only requests them and returns; the picker opens on a
     * later tap.
     */
    public void showSystemSheet(){
        if(systemList == null){
            getAskOptions();
            return;
        }

        // Hides the soft keyboard left open by the text fields so it does not cover the bottom
        // picker.
        KeyboardUtils.hideSoftInput(this);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                currentSystem = systemList.get(options1);
                chooseSystem.setText(currentSystem.name);

                // Choosing a system resets the category to that system's first child. When the new
                // system has no children, currentCate and its label keep the previous value.
                childCateList = currentSystem.getChild();
                //重置分类列表
                if(childCateList.size() > 0){
                    currentCate = childCateList.get(0);
                    chooseCategory.setText(currentCate.name);
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                        String str = "options1: " + options1;
                    }
                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择系统")
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.blue))//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(true)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .build();

        // A single list gives a single wheel, so only options1 carries an index in the listeners.
        pvOptions.setPicker(systemList);//一条数据
        pvOptions.show();
    }

    /**
     * Uses childCateList as last set by getAskOptions or showSystemSheet. As in showSystemSheet, a
     * tap before it is set only re-requests the options.
     */
    public void showCateSheet(){
        if(childCateList == null){
            getAskOptions();
            return;
        }
        // Same keyboard handling as the system picker.
        KeyboardUtils.hideSoftInput(this);

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                currentCate = childCateList.get(options1);
                chooseCategory.setText(currentCate.name);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                        String str = "options1: " + options1;
                        // Each wheel movement shows a short toast with the index, for example
                        // "options1: 2".
                        Toast.makeText(AskQuestionActivity.this, str, Toast.LENGTH_SHORT).show();
                    }
                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择分类")
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.blue))//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(true)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .build();

        // Single wheel over the current system's children, as set by the last system choice.
        pvOptions.setPicker(childCateList);//一条数据
        pvOptions.show();
    }

    /**
     * Both choices open PictureSelector with request code CHOOSE_REQUEST, and the result comes
     * back through onActivityResult.
     */
    public void showChooseImageLayer(){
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

    /**
     * Camera capture with cropping and compression at quality 70, delivered asynchronously under
     * the shared request code.
     */
    public void takePhotoAction(){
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

    /**
     * Gallery in single-selection mode with four columns, a camera tile, preview, crop and
     * compression. Its result goes to the same handler as the camera.
     */
    public void pickPhotoAction(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)
                .showCropFrame(true)
                .previewEggs(true)
                .cropCompressQuality(70)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 预览图片
     */
    public void previewImage() {
        // Builds a one-item list from uploadImagePath only. In edit mode the picture loaded from
        // picUrl is not part of this list.
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(uploadImagePath);
        selectList.add(localMedia);

        //打开外部预览
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .openExternalPreview(0, selectList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the path and the views unchanged.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Single selection, so only the first item is used. The compressed copy's path
                    // is preferred when compression ran.
                    if(selectList != null && selectList.size() > 0){
                        LocalMedia local = selectList.get(0);
                        if (local.isCompressed()){
                            uploadImagePath = local.getCompressPath();
                        }else{
                            uploadImagePath = local.getPath();
                        }

                        LogUtils.i("选择的照片路径------" + uploadImagePath);

                        // A plain text replace: "/x/IMG_1.JPEG" becomes "/x/IMG_1.jpg", and the
                        // file is moved to that name. Paths without ".JPEG" give the same string,
                        // so the rename leaves them alone.
                        if(!TextUtils.isEmpty(uploadImagePath)){
                            //如果图片以.JPEG结尾，修改成.jpg结尾
                            String newPath = uploadImagePath.replace(".JPEG",".jpg");
                            renameFile(uploadImagePath,newPath);
                            uploadImagePath = newPath;
                            LogUtils.i("变化后的路径----" + uploadImagePath);
                        }

                        // Switches from the add button to the picture view and shows the local
                        // file.
                        addIv.setVisibility(View.GONE);
                        realRoot.setVisibility(View.VISIBLE);

                        Glide.with(this).load(uploadImagePath).into(realIv);
                    }

                    break;
            }
        }
    }

    /**
     * Create mode submit. It checks the login, a non-empty title and both selections, then sends
     * the request. onStart shows a loading dialog. Success with ok == 1 shows a dialog and then
     * closes the screen. Any other reply shows an error dialog, and a network error only hides the
     * loading dialog.
     */
    public void askCreate(){
        // The base-class check returns false without a login, and nothing is sent in that case.
        if(!checkIsLoginAndNav()){
            return;
        }

        String title = titleET.getText().toString();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showShort("请先填写问题标题");
            return;
        }

        // The "" + concatenation turns the id into a string. Both fields read the current
        // selections, set by getAskOptions or the pickers; before that nothing is sent.
        if(currentSystem == null || currentCate == null){
            ToastUtils.showShort("请先选择问题分类");
            return;
        }
        String system = "" + currentSystem.id;
        String cate = "" + currentCate.id;
        String desc = descET.getText().toString();

        // An empty imgPath tells the create request there is no picture.
        String imgPath = "";
        if(!TextUtils.isEmpty(uploadImagePath)){
            imgPath = uploadImagePath;
        }

        // Argument order is image path, title, description, system id, category id.
        new Api(this).askCreate(imgPath, title, desc, system, cate, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onStart(Request<BaseSimpleResponse, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog("提问中...");
            }

            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                // The screen closes only after the success dialog's callback, so a failed reply
                // leaves the form filled for another try.
                if(response != null && response.body().ok == 1){
                    showSuccessDialog("提问成功", new OnSuccessDialogFinishCallback() {
                        @Override
                        public void callback() {
                            finish();
                        }
                    });
                }else{
                    showErrorDialog("提问失败");
                }
            }

            @Override
            public void onError(Response<BaseSimpleResponse> response) {
                super.onError(response);
                hideDialog();
            }
        });
    }

    /**
     * Edit mode submit. It has the same title and selection checks as askCreate but no login
     * check, and it sends the question id with the changes.
     */
    public void myAskUpdatePost(){
        String title = titleET.getText().toString();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showShort("请先填写问题标题");
            return;
        }

        if(currentSystem == null || currentCate == null){
            ToastUtils.showShort("请先选择问题分类");
            return;
        }
        String system = "" + currentSystem.id;
        String cate = "" + currentCate.id;
        String desc = descET.getText().toString();

        String imgPath = "";
        // picChange is "1" when a local image was picked during this session, or when no picture
        // is shown (the saved one was removed); otherwise "0" keeps the saved picture.
        String picChange = "0";
        // For example: a new pick sends its path with "1". Removing the saved picture leaves ""
        // and a hidden realRoot, which sends "" with "1". Leaving the picture untouched sends ""
        // with "0".
        if(!TextUtils.isEmpty(uploadImagePath) || realRoot.getVisibility() != View.VISIBLE){
            imgPath = uploadImagePath;
            picChange = "1";
        }

        // Argument order differs from askCreate: the id comes first, and the image path and
        // picChange come after the category.
        new Api(this).myAskUpdatePost(id, title, desc, system, cate, imgPath, picChange, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onStart(Request<BaseSimpleResponse, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog("修改中...");
            }

            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if(response != null && response.body().ok == 1){
                    showSuccessDialog("修改成功", new OnSuccessDialogFinishCallback() {
                        @Override
                        public void callback() {
                            finish();
                        }
                    });
                }else{
                    showErrorDialog("修改失败");
                }
            }

            @Override
            public void onError(Response<BaseSimpleResponse> response) {
                super.onError(response);
                hideDialog();
            }
        });
    }


    /**
     * Moves the file on disk to the new name. Empty paths do nothing, and the boolean returned by
     * File.renameTo is not read.
     */
    private void renameFile(String oldPath,String newPath){
        if(TextUtils.isEmpty(oldPath)){
            return;
        }
        if(TextUtils.isEmpty(newPath)){
            return;
        }

        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        oldFile.renameTo(newFile);
    }
}
