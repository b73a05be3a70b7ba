/*
 * Shows a tabbed coupon center whose tabs come from the server. initView hides the tab area and
 * asks couponIndex for the activities of the stored provider, with a loading dialog during the
 * request. On success, each returned activity entity becomes a tab title in mTitles and a
 * CouponListFragment in mFragments, at the same index. Only after that are the pager adapter,
 * ViewPager and SlidingTabLayout wired together. The adapter reads both lists by position, so they
 * must keep the same length and order.
 */
package com.valvivan.mall.activity.home.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.CouponListResponse;
import com.valvivan.mall.fragment.home.coupon.CouponListFragment;
import com.valvivan.mall.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActivity {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.topRoot)
    View topRoot;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Parallel to mTitles: the fragment at index i shows the entity at index i, and getCount
     * relies on that.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    List<CouponListResponse.CouponDataEntity.ActivityEntity> mTitles = new ArrayList<>();
    @BindView(R.id.moreTitle)
    ImageView moreTitle;
    /**
     * Stays null until the first successful response, so nothing reads it before then.
     */
    private MyPagerAdapter mAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public int getImmersionColor() {
        return R.color.red;
    }

    @Override
    public int getBackgroundColor() {
        return DisplayUtils.getColor(R.color.red);
    }

    @Override
    public int getTitleBgColor() {
        return DisplayUtils.getColor(R.color.red);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();// 左上角显示返回按钮 必须的
        setTitleBarTitle("领券中心");// 设置标题 必须的
    }

    @Override
    public void initView() {
        // Kept hidden until data arrives so an empty tab strip is never shown; only onSuccess
        // makes it visible again, and after an error it stays hidden.
        topRoot.setVisibility(View.GONE);
        //列表请求
        getCouponIndexList();
    }


    /**
     * 获取优惠券列表
     */
    public void getCouponIndexList() {
        String providerId = LocalPreference.getProviderId();
        new Api(this).couponIndex("", providerId, "1", "6", new JsonCallback<CouponListResponse>() {
            @Override
            public void onStart(Request<CouponListResponse, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }


            @Override
            public void onSuccess(Response<CouponListResponse> response) {
                hideDialog();
                topRoot.setVisibility(View.VISIBLE);
                mTitles.addAll(response.body().data.getActivity());
                // Fragments are created in the same order as the titles, so getPageTitle and
                // getItem agree for every position.
                for (CouponListResponse.CouponDataEntity.ActivityEntity activityEntity : mTitles) {
                    mFragments.add(CouponListFragment.newInstance(activityEntity));
                }

                // The adapter is built only after both lists are filled, because getCount reads
                // mFragments.size() and the tab strip takes its tabs from the adapter.
                mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                vp.setAdapter(mAdapter);
                // stl builds its tabs from the pager's adapter, so it is linked only after
                // vp.setAdapter.
                stl.setViewPager(vp);
            }

            @Override
            public void onError(Response<CouponListResponse> response) {
                super.onError(response);
                // Only the error dialog is shown, and the tab area stays hidden.
                showErrorDialog("加载失败");
            }

        });
    }


    @OnClick(R.id.moreTitle)
    public void onMoreTitleViewClicked() {
    }


    /**
     * FragmentPagerAdapter keeps fragments it has already added in the FragmentManager, so getItem
     * is asked only for positions not yet created.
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
            return mTitles.get(position).name;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
