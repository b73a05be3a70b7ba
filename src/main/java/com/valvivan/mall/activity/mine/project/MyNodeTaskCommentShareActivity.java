/*
 * Shows a shared node-task review that is looked up by a token carried in a deep-link URI, and
 * lets the user send a share link to Wechat chat or Moments. startMyNodeTaskCommentShareActivity
 * builds the URI and onCreate reads the token back from it. initView sets up the image banner and
 * then loads the review, which is stored in data and drawn by bindInfo. The title-bar button
 * separately fetches share parameters for the same token and opens a platform picker whose choice
 * calls shareWechat or shareWechatMoment.
 */
package com.valvivan.mall.activity.mine.project;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.dialog.ShareAlertDialog;
import com.valvivan.mall.entity.response.MyCommentShareResponse;
import com.valvivan.mall.entity.response.WeixinShareParamResponse;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class MyNodeTaskCommentShareActivity extends BaseActivity {
    /**
     * Query parameter name; it must match the name written into the URI by
     * startMyNodeTaskCommentShareActivity.
     */
    public static final String ARG_TOKEN="token";
    @BindView(R.id.cateName)
    TextView cateName;
    @BindView(R.id.nodeName)
    TextView nodeName;
    @BindView(R.id.imageList)
    BGABanner imageListBGABanner;
    @BindView(R.id.score)
    ScaleRatingBar score;
    /**
     * Read from the launching URI in onCreate and sent with both the review request and the
     * share-parameter request.
     */
    String token;
    /**
     * Review loaded by getShareComment; it stays null until that request succeeds, and the banner
     * click handler reads its picture list.
     */
    MyCommentShareResponse.ShareCommentEntity data;

    public static void startMyNodeTaskCommentShareActivity(Context context, String token){
        String url = "valvivan://app/commentShare?token="+token;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_node_task_comment_share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("分享评价");
        // Reads the token from the URI query, so this activity must be opened with a data URI such
        // as the one startMyNodeTaskCommentShareActivity builds.
        token = getIntent().getData().getQueryParameter(ARG_TOKEN);
        setRightBtnOnlyText("分享", new BaseActivity.OnTitleBarBtnCallback() {
            @Override
            public void performAction() {
                getShareContent();
            }
        });
    }

    /**
     * Requests share parameters for the token. Only a response whose ok equals 1 opens the picker
     * dialog; any other result shows nothing.
     */
    public void getShareContent(){
        Api api = new Api(this);
        api.myWeixinShare(token, new JsonCallback<WeixinShareParamResponse>() {
            @Override
            public void onSuccess(Response<WeixinShareParamResponse> response) {
                if(response.body().ok == 1){
                    // The dialog callbacks capture this value, so the chosen platform shares the
                    // parameters from this response.
                    WeixinShareParamResponse.WeixinShareParamEntity shareInfo = response.body().data;
                    ShareAlertDialog alertDialog = new ShareAlertDialog(MyNodeTaskCommentShareActivity.this, new ShareAlertDialog.OnSharePlatformCallback() {
                        @Override
                        public void onWechat() {
                            shareWechat(shareInfo);
                        }

                        @Override
                        public void onWeibo() {

                        }

                        @Override
                        public void onWechatMoment() {
                            shareWechatMoment(shareInfo);
                        }
                    });
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Uses the title as both the title and the text, with android_url as the link and pic as the
     * image, and sets the Wechat platform instead of letting the user pick one.
     */
    public void shareWechat(WeixinShareParamResponse.WeixinShareParamEntity shareInfo){
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(""+shareInfo.title);
        oks.setText(""+shareInfo.title);
        oks.setUrl(shareInfo.android_url);
        oks.setImageUrl(shareInfo.pic);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

            }
        });
        oks.setPlatform(Wechat.NAME);
        oks.show(this);
    }

    /**
     * Shares the same content as shareWechat, but to the Wechat Moments platform.
     */
    public void shareWechatMoment(WeixinShareParamResponse.WeixinShareParamEntity shareInfo){
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(""+shareInfo.title);
        oks.setText(""+shareInfo.title);
        oks.setUrl(shareInfo.android_url);
        oks.setImageUrl(shareInfo.pic);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

            }
        });
        oks.setPlatform(WechatMoments.NAME);
        oks.show(this);
    }

    @Override
    public void initView() {
        // The adapter and click delegate are installed before the review request starts, so
        // bindInfo can hand data to the banner as soon as the review arrives.
        initBanner();
        getShareComment();
    }

    /**
     * When ok equals 1, stores the review and binds it. Otherwise it toasts the server's error
     * text and closes the screen, so the screen never stays open without a review.
     */
    public void getShareComment(){
        Api api = new Api(this);
        api.myCommentShare(token, new JsonCallback<MyCommentShareResponse>() {
            @Override
            public void onSuccess(Response<MyCommentShareResponse> response) {
                if(response.body().ok == 1){
                    data = response.body().data;
                    bindInfo();
                }else{
                    ToastUtils.showShort(response.body().error);
                    finish();
                }
            }
        });
    }

    public void initBanner(){
        // 图片适配器
        imageListBGABanner.setAdapter(new BGABanner.Adapter<ImageView, MyCommentShareResponse.ShareCommentEntity.ImageEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, MyCommentShareResponse.ShareCommentEntity.ImageEntity model, int position) {
                // Caches both source and transformed images on disk, shows the placeholder while
                // loading and the error image on failure, and cross-fades each image in over 300
                // ms.
                Glide.with(MyNodeTaskCommentShareActivity.this)
                        .load(model.picUrl)
                        // 设置普通状态下的请求参数
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                // 设置占位图
                                .placeholder(R.drawable.img_loading_for_viewpager)
                                // 设置错误展位图
                                .error(R.drawable.unable_show_img_for_viewpager))
                        // 设置图片过渡效果
                        .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                        .into(itemView);
            }
        });

        imageListBGABanner.setDelegate(new BGABanner.Delegate<ImageView, MyCommentShareResponse.ShareCommentEntity.ImageEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, MyCommentShareResponse.ShareCommentEntity.ImageEntity model, int position) {

                // Rebuilds the full URL list from data on each click, so the viewer can page
                // through every picture starting at the tapped one. position indexes this same
                // list because the banner was filled from data.getPics().
                List<String> src = new ArrayList<>();
                for(int i=0;i<data.getPics().size(); i++){
                    src.add(data.getPics().get(i).picUrl);
                }
                startImagePreviewActivity(MyNodeTaskCommentShareActivity.this,src,position);
            }
        });
    }

    public void bindInfo(){
        cateName.setText(data.title);
        score.setRating(data.score);
        //画廊数量
        if(data.getPics().size()>0){
            imageListBGABanner.setData(data.getPics(), null);
            imageListBGABanner.setVisibility(View.VISIBLE);
            if(data.getPics().size()<=1){
                imageListBGABanner.setAutoPlayAble(false);
            }else{
                imageListBGABanner.setAutoPlayAble(true);
            }

        }else{
            imageListBGABanner.setVisibility(View.GONE);
        }
    }

    /**
     * 启动 画廊
     * @param context
     * @param imageUrls
     * @param position
     */
    public static void startImagePreviewActivity(Context context, List<String> imageUrls, int position){
        // putStringArrayListExtra needs an ArrayList, so the URLs are copied into one. The keys
        // imageUrls and position must match what ImageViewPagerActivity reads.
        Intent intent = new Intent(context,ImageViewPagerActivity.class);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(imageUrls);
        intent.putStringArrayListExtra("imageUrls",arrayList);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

}
