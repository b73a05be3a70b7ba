/*
 * Runs a swipeable guide of full-screen pages fetched from the server, then opens MainActivity.
 * initView sets up the banner's enter and skip handling and its image adapter before calling
 * getBootPage. The adapter is therefore in place when the server's page list arrives and setData
 * fills the banner. Both the enter button and the skip text start MainActivity and then finish
 * this screen. immersionAction makes the bars transparent and the layout full-screen.
 */
package com.valvivan.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.BootPageResponse;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.banner_guide_background)
    BGABanner mBannerGuideBackground;
    @BindView(R.id.tv_guide_skip)
    TextView mTvGuideSkip;
    @BindView(R.id.btn_guide_enter)
    Button mBtnGuideEnter;

    @Override
    public void initView() {


        // The banner is given both view ids and calls onClickEnterOrSkip when either one is
        // tapped.
        mBannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {

                startActivity(MainActivity.class);
                finish();
            }
        });
        mBannerGuideBackground.setAdapter(new BGABanner.Adapter<ImageView, BootPageResponse.BootPageEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BootPageResponse.BootPageEntity model, int position) {

                // Each page's picture comes from model.pic and is cached on disk in both original
                // and resized forms (ALL). It is cropped to fill the page, with a loading image
                // while it fetches and a fallback image on failure.
                Glide.with(GuideActivity.this)
                        .load(model.pic)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_vertical)
                                .error(R.drawable.unable_show_img_for_vertical)
                                .centerCrop())
                        .into(itemView);


            }
        });

        // TODO: 一个Item点击事件
        mBannerGuideBackground.setDelegate(new BGABanner.Delegate<ImageView, BootPageResponse.BootPageEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BootPageResponse.BootPageEntity model, int position) {

            }

        });

        getBootPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void immersionAction() {
        ImmersionBar.with(this)
                .transparentBar()
                .fitsSystemWindows(true)
                .fullScreen(true)
                .init();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    public void getBootPage() {
        // The provider id from local preferences is sent with the boot-page request.
        String providerId = LocalPreference.getProviderId();
        new Api(this).bootPage(providerId, new JsonCallback<BootPageResponse>() {
            @Override
            public void onSuccess(Response<BootPageResponse> response) {
                // The second argument is null, so the banner gets the page list with no tip text
                // for any page.
                mBannerGuideBackground.setData(response.body().data, null);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_guide;
    }


}
