/*
 * Shows three tabs, all, unsolved and solved, each a MyAskDetailFragment built with type 0, 1 or
 * 2, inside a view pager driven by a sliding tab strip. onCreateView binds the views, then
 * initContent fills two parallel lists whose indexes must match: the title at index i belongs to
 * the fragment at index i. MyPagerAdapter reads both lists for its count, titles and pages.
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

public class MyAskFragment extends BaseFragment {

    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp_content)
    CustomScrollViewPager vp_content;

    MyPagerAdapter myPagerAdapter;

    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> tabIndicators = new ArrayList<>();

    public static MyAskFragment newInstance() {
        MyAskFragment fragment = new MyAskFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_ask, container, false);
        ButterKnife.bind(this, view);
        initContent();
        return view;
    }


    private void initContent() {
        // Clearing first means a repeated onCreateView rebuilds exactly three tabs instead of
        // appending three more to the old ones.
        tabIndicators.clear();
        tabFragments.clear();

        tabIndicators.add("全部");
        tabIndicators.add("未解决");
        tabIndicators.add("已解决");


        tabFragments.add(MyAskDetailFragment.newInstance(0));
        tabFragments.add(MyAskDetailFragment.newInstance(1));
        tabFragments.add(MyAskDetailFragment.newInstance(2));

        // The child fragment manager ties the tab pages to this fragment rather than to the
        // activity.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_content.setAdapter(myPagerAdapter);
        vp_content.setNoScroll(true);

        // setViewPager reads the titles from the pager adapter, so the adapter has to be set
        // before this call.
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
            // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only when the
            // manager holds no fragment for that position yet.
            return tabFragments.get(position);
        }
    }


}
