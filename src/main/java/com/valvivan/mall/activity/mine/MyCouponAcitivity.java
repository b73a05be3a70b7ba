package com.valvivan.mall.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.fragment.mine.coupon.MyCouponFragment;

import java.util.ArrayList;

/**
 * 我的优惠券: tabs of unused, used and expired coupons.
 */
public class MyCouponAcitivity extends BaseActivity {
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;

    private final String[] mTitles = {"未使用", "已使用", "已失效"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("我的优惠券");
    }

    @Override
    public void initView() {
        mFragments.add(MyCouponFragment.newInstance(MyCouponFragment.TYPE_UNUSE));
        mFragments.add(MyCouponFragment.newInstance(MyCouponFragment.TYPE_USED));
        mFragments.add(MyCouponFragment.newInstance(MyCouponFragment.TYPE_INVALID));
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        stl.setViewPager(vp);
    }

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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
