/*
 * Main screen with five bottom tabs, each backed by one fragment in a ViewPager. initView builds
 * tab entries from three parallel arrays, creates the fragments in the same order, and links tab
 * selection and page selection in both directions. onCreate may show a coupon dialog driven by
 * intent extras and registers the push alias and tags. onResume refreshes the cart badge on tab
 * index 3 from a server call. startMainActivity writes the extras that onCreate reads.
 */
package com.valvivan.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.dialog.NewCouponShowAlertDialog;
import com.valvivan.mall.entity.TabEntity;
import com.valvivan.mall.entity.response.CartNumResponse;
import com.valvivan.mall.fragment.CategoryFragment;
import com.valvivan.mall.fragment.HomeFragment;
import com.valvivan.mall.fragment.KnowledgeFragment;
import com.valvivan.mall.fragment.MineFragment;
import com.valvivan.mall.fragment.ShopcartFragment;
import com.valvivan.mall.widget.CustomScrollViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity
{
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.bottomTabLayout)
    CommonTabLayout bottomTabLayout;

    private ArrayList<BaseFragment> mList = new ArrayList<>();

    /**
     * mTitles, mIconUnselectIds and mIconSelectIds are indexed together and must match the
     * fragment order in initFragments; if mTitles were longer than an icon array, initView would
     * throw ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles =
            {"首页", "分类", "学知识", "购物车", "我的"};
    private int[] mIconUnselectIds =
            {
                    R.drawable.ic_nav_home_n,
                    R.drawable.ic_nav_category_n,
                    R.drawable.ic_nav_knowledge_n,
                    R.drawable.ic_nav_shopcart_n,
                    R.drawable.ic_nav_mine_n
            };
    private int[] mIconSelectIds =
            {
                    R.drawable.ic_nav_home_s,
                    R.drawable.ic_nav_category_s,
                    R.drawable.ic_nav_knowledge_s,
                    R.drawable.ic_nav_shopcart_s,
                    R.drawable.ic_nav_mine_s
            };
    /**
     * mTabEntities is appended to in initView without being cleared first, so running initView
     * again would add duplicate tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * The extra keys "isSend" and "couponCutTotal" must match the keys onCreate reads back.
     */
    public static void startMainActivity(Context context, boolean isSendCoupon, String couponCutTotal)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isSend", isSendCoupon);
        intent.putExtra("couponCutTotal", couponCutTotal);
        context.startActivity(intent);
    }

    /**
     * These are the defaults for launches without extras; couponCutTotal is overwritten only when
     * the flag is true, and then becomes null if its extra is absent.
     */
    public boolean isSendCoupon = false;
    public String couponCutTotal = "";

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_main;
    }

    @Override
    public boolean canGoBack()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView)
    {
        setSwipeBackEnable(false);
        // 新人发放优惠券弹窗
        isSendCoupon = getIntent().getBooleanExtra("isSend", false);
        if (isSendCoupon)
        {
            couponCutTotal = getIntent().getStringExtra("couponCutTotal");
            new NewCouponShowAlertDialog(this, couponCutTotal)
                    .show();
        }
        //已登录则设置推送别名
        String uid = LocalPreference.getUid();
        // TextUtils.isEmpty treats both null and "" as logged out, so no alias is set then; tags
        // are set in either case.
        if (!TextUtils.isEmpty(uid))
            setAlias("user" + uid);
        setTagsAction();
    }

    public void setTagsAction()
    {
        // Tags are read fresh from LocalPreference on every call.
        setTags(LocalPreference.getLocalTagsInfo());
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
    }

    @Override
    public void initView()
    {
        // The loop length comes from mTitles, and both icon arrays are read at the same index i.
        for (int i = 0; i < mTitles.length; i++)
        {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        initFragments();
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewpager.setNoScroll(true);
        bottomTabLayout.setTabData(mTabEntities);
        // The limit equals the page count (5 pages), so the pager keeps every fragment attached
        // instead of recreating off-screen ones.
        viewpager.setOffscreenPageLimit(mList.size());

        //点击Tab监听
        bottomTabLayout.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                // Tab selection moves the pager here and page selection moves the tab below, so
                // the two stay in step whichever side changes.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position)
            {

            }
        });

        //ViewPager滑动监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // This listener also updates the tab bar when the page changes from code, for
                // example through changeCurrentTab.
                bottomTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        //设置未读消息红点位置（横向偏移为正右，负左，纵向偏移为正下负上）
        bottomTabLayout.setMsgMargin(3, -15.0f, 5);
    }

    private void initFragments()
    {
        mList.add(HomeFragment.newInstance());
        mList.add(CategoryFragment.newInstance());
        mList.add(KnowledgeFragment.newInstance());
        // The insertion order here fixes the tab positions; index 3 is the cart, which the badge
        // index in getShopcartCount relies on.
        mList.add(ShopcartFragment.newInstance(true));
        mList.add(MineFragment.newInstance());
    }

    /**
     * position uses the same 0-based order as the tabs, e.g. 3 shows the cart page.
     */
    public void changeCurrentTab(int position)
    {
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Calling this on every resume means the badge reflects cart changes made on other
        // screens.
        getShopcartCount();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter
    {

        public MyPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            // The count follows mList, so initFragments must run before the adapter is set, as
            // initView does.
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position)
        {
            // getItem returns the already created instance; FragmentPagerAdapter calls it only
            // when it has no fragment for that position yet.
            return mList.get(position);
        }
    }

    public void getShopcartCount()
    {
        new Api(this)
                .productCartNum(new JsonCallback<CartNumResponse>()
                {
                    @Override
                    public void onSuccess(Response<CartNumResponse> response)
                    {
                        // A null data hides the badge just as is_show_num false does.
                        CartNumResponse.CartNumEntity data = response.body().data;
                        // num arrives as a string and is parsed, e.g. "12" shows 12 on the cart
                        // tab; a non-numeric value makes Integer.parseInt throw
                        // NumberFormatException inside this callback.
                        if (data != null && data.is_show_num)
                            bottomTabLayout.showMsg(3, Integer.parseInt(data.num));
                        else
                            bottomTabLayout.hideMsg(3);
                    }
                });
    }

    @Override
    public boolean showTitleBar()
    {
        return false;
    }
}
