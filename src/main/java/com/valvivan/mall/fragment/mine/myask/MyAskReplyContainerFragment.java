/*
 * Shows three tabbed pages of MyAskReplyListFragment, built with the class's TYPE_ALL, TYPE_NO and
 * TYPE_YES values, under a sliding tab strip. onCreateView inflates the layout, binds the strip
 * and pager, then calls initContent. initContent fills the title and page lists and gives them to
 * an inner adapter. The adapter serves the title and the page from the same index.
 */
package com.valvivan.mall.fragment.mine.myask;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的回复
 */
public class MyAskReplyContainerFragment extends BaseFragment {
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp_content)
    CustomScrollViewPager vp_content;
    private List<Fragment> tabFragments = new ArrayList<Fragment>();
    private List<String> tabIndicators = new ArrayList<String>();
    MyPagerAdapter myPagerAdapter;

    public static MyAskReplyContainerFragment newInstance() {
        return new MyAskReplyContainerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This reuses MyAskContainerFragment's layout, so that layout must provide the stl and
        // vp_content views for both fragments.
        View view = inflater.inflate(R.layout.fragment_my_ask, container, false);
        ButterKnife.bind(this, view);
        initContent();
        return view;
    }

    /**
     * Runs on every onCreateView; the lists are fields, so they are emptied first and a recreated
     * view does not add the titles and pages again. Titles and pages are matched by index.
     */
    private void initContent() {
        tabIndicators.clear();
        tabFragments.clear();
        tabIndicators.add("全部");
        tabIndicators.add("未采纳");
        tabIndicators.add("已采纳");
        // The pages are created in the order ALL, NO, YES, which is not the order the constants
        // are declared in; the titles above follow this page order.
        tabFragments.add(MyAskReplyListFragment.newInstance(MyAskReplyListFragment.TYPE_ALL));
        tabFragments.add(MyAskReplyListFragment.newInstance(MyAskReplyListFragment.TYPE_NO));
        tabFragments.add(MyAskReplyListFragment.newInstance(MyAskReplyListFragment.TYPE_YES));
        // Built on the child fragment manager, because the pages are nested inside this fragment.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_content.setAdapter(myPagerAdapter);
        vp_content.setNoScroll(true);
        // Called after setAdapter, because the tab strip builds its tabs from the adapter's count
        // and page titles.
        stl.setViewPager(vp_content);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }
    }

}
