/*
 * Shows a hot-sales ranking screen with an image banner on top and one swipeable tab page per
 * category, all filled from a single hotTopIndex request. initView hides the top area, installs
 * the banner's item adapter and click delegate, then starts the request. When it succeeds, the top
 * area becomes visible and the slides go to the banner. The categories are appended to
 * mCateTitles, one HotTopListFragment per category is added to mFragments, and only then are the
 * pager adapter and the tab strip attached. The two lists are read by the adapter at the same
 * index, so their order must stay aligned.
 */
package com.valvivan.mall.activity.home.hotTopRankingList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.HotTopResponse;
import com.valvivan.mall.fragment.home.hotTopRankingList.HotTopListFragment;
import com.valvivan.mall.popupwindow.FindPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class HotTopActivity extends BaseActivity {
    @BindView(R.id.hotTopBanner)
    BGABanner topBanner;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.topRoot)
    View topRoot;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.moreTitle)
    ImageView moreTitle;

    /**
     * Stays null until the request succeeds, because it is created only after the category
     * fragments exist.
     */
    private MyPagerAdapter mAdapter;
    /**
     * Holds the fragment at index i for the category at mCateTitles index i; its size is the page
     * count the pager reports.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    FindPopupWindow popupWindow;

    /**
     * Filled only from the response; each entry supplies a tab title and an isCheck flag that
     * changeCategoryCheckStatusAndSlidePos keeps on exactly one entry.
     */
    List<HotTopResponse.HotTopEntity.CategoryEntity> mCateTitles = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_hot_top;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("热销排行榜");
    }

    @Override
    public void initView() {
        // Kept hidden until onSuccess makes it visible, so a failed request never shows the banner
        // area.
        topRoot.setVisibility(View.GONE);
        //设置顶部轮播图 适配器
        initSlideBanner();
        //获取首页排行榜和轮播图
        getHotTopIndexList();
    }

    /**
     * 改变选中的分类并且改变位置
     *
     * @param pos 位置
     */
    public void changeCategoryCheckStatusAndSlidePos(int pos) {
        // Every flag is cleared before one is set, so only pos ends up checked. For example, pos 2
        // with 5 categories leaves index 2 true and the other four false, then selects tab 2. pos
        // must be within 0..size-1, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < mCateTitles.size(); i++) {
            mCateTitles.get(i).isCheck = false;
        }
        mCateTitles.get(pos).isCheck = true;
        stl.setCurrentTab(pos);
    }

    @OnClick({R.id.moreTitle})
    public void onMoreTitleViewClicked() {

    }

    /**
     * 获取首页排行榜和轮播图
     */
    public void getHotTopIndexList() {
        String provider_id = LocalPreference.getProviderId();
        // Sends the provider id stored in LocalPreference; the other three arguments are fixed
        // literals.
        new Api(this).hotTopIndex("", provider_id, "1", "6", new JsonCallback<HotTopResponse>() {
            @Override
            public void onStart(Request<HotTopResponse, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed by hideDialog in onSuccess.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<HotTopResponse> response) {
                hideDialog();
                topRoot.setVisibility(View.VISIBLE);
                //设置轮播图数据
                List<HotTopResponse.HotTopEntity.SlideEntity> slide = response.body().data.getSlide();
                topBanner.setData(slide, null);

                //设置Fragment
                mCateTitles.addAll(response.body().data.getCategory());
                for (HotTopResponse.HotTopEntity.CategoryEntity cate : mCateTitles) {
                    mFragments.add(HotTopListFragment.newInstance(cate));
                }

                // The adapter is set only after both lists are complete. stl.setViewPager must
                // follow vp.setAdapter, because the tab strip builds its tabs from the adapter's
                // count and page titles.
                mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                vp.setAdapter(mAdapter);
                stl.setViewPager(vp);
            }

            @Override
            public void onError(Response<HotTopResponse> response) {
                super.onError(response);
                // On failure the top area stays hidden and no tabs or pages are created.
                showErrorDialog("加载失败");
            }
        });
    }

    public void initSlideBanner() {
        topBanner.setAdapter(new BGABanner.Adapter<ImageView, HotTopResponse.HotTopEntity.SlideEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HotTopResponse.HotTopEntity.SlideEntity model, int position) {
                // FIT_CENTER keeps the whole slide image visible inside the banner item without
                // cropping.
                itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Loads the slide's pic URL into the item. Both source and transformed images are
                // disk-cached, a placeholder shows while loading, and a fallback drawable shows if
                // the load fails.
                Glide.with(HotTopActivity.this).load(model.pic)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_viewpager)
                                .error(R.drawable.unable_show_img_for_viewpager))
                        .into(itemView);
            }
        });
        topBanner.setDelegate(new BGABanner.Delegate<ImageView, HotTopResponse.HotTopEntity.SlideEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HotTopResponse.HotTopEntity.SlideEntity model, int position) {
                // A banner tap opens goods detail for the slide's belong_id, turned into a string
                // by concatenation.
                GoodsDetailActivity.startGoodsDetailActivity(HotTopActivity.this, model.belong_id + "");
            }
        });
    }

    /**
     * ViewPager 的适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Reads the outer activity's lists directly, so it reflects whatever they hold when the
         * pager queries it.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mCateTitles and mFragments sharing indexes; the title for page i is
            // category i's name.
            return mCateTitles.get(position).name;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
