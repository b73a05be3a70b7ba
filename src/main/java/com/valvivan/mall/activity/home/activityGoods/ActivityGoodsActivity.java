/*
 * Lists the goods of one coupon in tabs. The coupon id comes from the launching intent; initView
 * hides the tab strip and requests the categories. The success callback builds one list fragment
 * per category, attaches the pager and shows the strip. mTitles and mFragments are filled together
 * in the same order, and the pager adapter reads both by position, so tab titles and pages stay
 * matched. A failed or rejected request leaves the strip hidden and shows an error dialog.
 */
package com.valvivan.mall.activity.home.activityGoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.ActivityGoodsResponse;
import com.valvivan.mall.entity.response.HotTopResponse;
import com.valvivan.mall.fragment.home.activityGoods.ActivityGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods a coupon applies to, one ActivityGoodsListFragment tab per category of sale/index.
 */
public class ActivityGoodsActivity extends BaseActivity {
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Never null after onCreate, because a missing extra is replaced with "".
     */
    String coupon_id;
    /**
     * Filled in step with mTitles, so index i holds the page for category i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    List<HotTopResponse.HotTopEntity.CategoryEntity> mTitles = new ArrayList<>();

    public static void startActivityGoodsActivity(Context context, String couponId) {
        Intent intent = new Intent(context, ActivityGoodsActivity.class);
        intent.putExtra("coupon_id", couponId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_activity_goods;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("活动商品");
        coupon_id = getIntent().getStringExtra("coupon_id");
        // A missing extra becomes an empty string, which is then passed to the request and to each
        // list fragment.
        if (coupon_id == null) {
            coupon_id = "";
        }
    }

    @Override
    public void initView() {
        // Hidden until the categories arrive, so no empty tab strip shows while they load.
        stl.setVisibility(View.GONE);
        getSaleCategory();
    }

    /**
     * 获取活动商品分类
     */
    public void getSaleCategory() {
        // The loading dialog opens in onStart, and each outcome closes it before showing anything
        // else.
        new Api(this).saleIndex(coupon_id, LocalPreference.getProviderId(), "", "1", "6", new JsonCallback<ActivityGoodsResponse>() {
            @Override
            public void onStart(Request<ActivityGoodsResponse, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ActivityGoodsResponse> response) {
                hideDialog();
                // A body whose ok is not 1, or that has no data, is treated as a failure: its
                // error text is shown and the tabs stay hidden.
                if (response.body().ok != 1 || response.body().data == null) {
                    showErrorDialog("" + response.body().error);
                    return;
                }
                mTitles.addAll(response.body().data.getCategory());
                // The last category flagged with current == 1 becomes the first tab shown. With no
                // flag set, the first tab is used. Example: flags 0, 1, 0 select index 1.
                int current = 0;
                for (int i = 0; i < mTitles.size(); i++) {
                    mFragments.add(ActivityGoodsListFragment.newInstance(coupon_id, mTitles.get(i)));
                    if (mTitles.get(i).current == 1) {
                        current = i;
                    }
                }
                // The adapter is set only after both lists are full, because getCount and
                // getPageTitle read them.
                vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
                // setViewPager takes its tab titles from the adapter's getPageTitle, so it must
                // come after setAdapter.
                stl.setViewPager(vp);
                stl.setVisibility(View.VISIBLE);
                // With no categories there is no tab to select.
                if (!mTitles.isEmpty()) {
                    stl.setCurrentTab(current);
                }
            }

            @Override
            public void onError(Response<ActivityGoodsResponse> response) {
                super.onError(response);
                hideDialog();
                showErrorDialog("加载失败");
            }
        });
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has created. getItem hands back the instances
     * made in onSuccess rather than building new ones.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the category names at the same index as their pages.
            return mTitles.get(position).name;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
