/*
 * Shows three tabbed pages, each a MyAskListFragment built with type 0, 1 or 2, under a sliding
 * tab strip. onCreateView inflates the layout, binds the strip and the pager, then calls
 * initContent. initContent fills two parallel lists and hands them to an inner adapter. The
 * adapter reads the title and the page at the same index, so both lists must be filled in the same
 * order.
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

public class MyAskContainerFragment extends BaseFragment {
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp_content)
    CustomScrollViewPager vp_content;
    /**
     * Page fragments, indexed like tabIndicators; the adapter serves getItem straight from this
     * list.
     */
    private List<Fragment> tabFragments = new ArrayList<Fragment>();
    private List<String> tabIndicators = new ArrayList<String>();
    MyPagerAdapter myPagerAdapter;

    public static MyAskContainerFragment newInstance() {
        return new MyAskContainerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ask, container, false);
        ButterKnife.bind(this, view);
        initContent();
        return view;
    }

    /**
     * Runs on every onCreateView; the lists are fields, so they are emptied first and a recreated
     * view shows the same three titles and pages.
     */
    private void initContent() {
        tabIndicators.clear();
        tabFragments.clear();
        tabIndicators.add("全部");
        tabIndicators.add("未解决");
        tabIndicators.add("已解决");

        // The index passed here becomes the page's type filter, so tab 0 shows type 0, tab 1 type
        // 1 and tab 2 type 2.
        tabFragments.add(MyAskListFragment.newInstance(0));
        tabFragments.add(MyAskListFragment.newInstance(1));
        tabFragments.add(MyAskListFragment.newInstance(2));
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_content.setAdapter(myPagerAdapter);
        vp_content.setNoScroll(true);
        // Attached after setAdapter, because the tab strip takes its titles from the adapter's
        // getPageTitle.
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
