/*
 * Builds a tabbed screen of finds. The tab strip stays hidden until getFindCates returns. Each
 * category in the response gets one FindListFragment and one tab. The category flagged current
 * becomes the selected tab. A failed or non-ok answer shows an error dialog and leaves the pager
 * empty.
 */
package com.valvivan.mall.activity.home.find;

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
import com.valvivan.mall.entity.response.FindResponse;
import com.valvivan.mall.fragment.home.find.FindListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现好物: one FindListFragment tab per category of find/index.
 */
public class FindGoodsActivity extends BaseActivity {
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * mFragments and mTitles are parallel: index i of each belongs to the same tab, and
     * MyPagerAdapter reads both by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    List<FindResponse.FindEntity.CatesEntity> mTitles = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_find_goods;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("发现好物");
    }

    @Override
    public void initView() {
        // Kept hidden so no empty tab strip shows while the categories load.
        stl.setVisibility(View.GONE);
        getFindCates();
    }

    /**
     * 获取发现好物分类
     */
    public void getFindCates() {
        new Api(this).findIndex(LocalPreference.getProviderId(), "", "1", "6", new JsonCallback<FindResponse>() {
            @Override
            public void onStart(Request<FindResponse, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<FindResponse> response) {
                // The loading dialog from onStart is closed on both success and error.
                hideDialog();
                if (response.body().ok != 1 || response.body().data == null) {
                    showErrorDialog("" + response.body().error);
                    return;
                }
                // Categories are appended, not replaced. This screen loads them once, from
                // initView.
                mTitles.addAll(response.body().data.getCates());
                // Starts at tab 0. If several categories are flagged current, the last one wins;
                // for flags at indexes 1 and 3, tab 3 is selected.
                int current = 0;
                for (int i = 0; i < mTitles.size(); i++) {
                    mFragments.add(FindListFragment.newInstance(mTitles.get(i)));
                    if (mTitles.get(i).current == 1) {
                        current = i;
                    }
                }
                // The adapter is attached only after both lists are complete, since it reads their
                // sizes and entries.
                vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
                stl.setViewPager(vp);
                stl.setVisibility(View.VISIBLE);
                // Skipped when there are no categories, as there is then no tab to select.
                if (!mTitles.isEmpty()) {
                    stl.setCurrentTab(current);
                }
            }

            @Override
            public void onError(Response<FindResponse> response) {
                super.onError(response);
                hideDialog();
                showErrorDialog("加载失败");
            }
        });
    }

    /**
     * The fragments are the pre-built instances in mFragments. The titles come from the matching
     * category's name.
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
