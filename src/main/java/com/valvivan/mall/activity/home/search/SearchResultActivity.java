/*
 * Shows search results for one keyword across five fixed tabs, each backed by its own result
 * fragment. The keyword arrives through the ARG_SEARCH_TEXT intent extra; onCreate stores it and
 * puts it in the input field, and initView then creates the five fragments with it and attaches
 * the pager and tab strip. A new keyword submitted from the keyboard is saved to history and
 * passed to refresh on all five fragments, so the same fragments are reused rather than rebuilt.
 */
package com.valvivan.mall.activity.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.fragment.home.search.SearchResultMold1Fragment;
import com.valvivan.mall.fragment.home.search.SearchResultMold2Fragment;
import com.valvivan.mall.fragment.home.search.SearchResultMold3Fragment;
import com.valvivan.mall.fragment.home.search.SearchResultMold4Fragment;
import com.valvivan.mall.fragment.home.search.SearchResultMold5Fragment;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity {
    /**
     * Intent extra key shared by startSearchResultActivity and onCreate.
     */
    public static final String ARG_SEARCH_TEXT = "searchText";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.searchET)
    EditText searchET;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;
    private MyPagerAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    /**
     * The order must match the order fragments are added to mFragments, because getPageTitle
     * indexes this array by page position; both hold five entries.
     */
    private final String[] mTitles = {
            "商品", "文章", "效果图", "工程案例", "舒适问答"
    };
    /**
     * These references are kept so a later search can call refresh on each page directly.
     */
    SearchResultMold1Fragment fragment1;
    SearchResultMold2Fragment fragment2;
    SearchResultMold3Fragment fragment3;
    SearchResultMold4Fragment fragment4;
    SearchResultMold5Fragment fragment5;
    String searchText;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Packs the keyword into the intent under ARG_SEARCH_TEXT; callers need no other setup.
     */
    public static void startSearchResultActivity(Context context, String searchText) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(ARG_SEARCH_TEXT, searchText);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        // initView builds the fragments from searchText, so this value must be set before initView
        // runs.
        searchText = getIntent().getStringExtra(ARG_SEARCH_TEXT);
        searchET.setText(searchText);
    }

    @Override
    public void initView() {
        //设置fragment
        fragment1 = SearchResultMold1Fragment.newInstance(searchText);
        fragment2 = SearchResultMold2Fragment.newInstance(searchText);
        fragment3 = SearchResultMold3Fragment.newInstance(searchText);
        fragment4 = SearchResultMold4Fragment.newInstance(searchText);
        fragment5 = SearchResultMold5Fragment.newInstance(searchText);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        mFragments.add(fragment5);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // With five pages and a limit of five, every page stays in range of whichever page is
        // current, so none is torn down while swiping.
        vp.setOffscreenPageLimit(mFragments.size());
        stl.setViewPager(vp);
        //统一搜索按钮变化
        searchET.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(
                            TextView v, int actionId, KeyEvent event) {
                        // Reacts only to a key event with IME_NULL or IME_ACTION_SEARCH;
                        // returning false keeps default editor handling.
                        if ((actionId == EditorInfo.IME_NULL ||
                                actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                            String keyword = searchET.getText().toString();
                            if (TextUtils.isEmpty(keyword)) {
                                ToastUtils.showShort("请先填写关键词");
                            } else {
                                //刷新所有数据
                                searchText = keyword;
                                LocalPreference.addSearchHistory(keyword);
                                fragment1.refresh(keyword);
                                fragment2.refresh(keyword);
                                fragment3.refresh(keyword);
                                fragment4.refresh(keyword);
                                fragment5.refresh(keyword);
                            }
                        }
                        return false;
                    }
                });
    }

    @OnClick({R.id.back, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // Clearing the field does not touch the fragments; they keep showing the last
                // results.
                searchET.setText("");
                break;
        }
    }

    /**
     * ViewPager 的适配器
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
            // Valid positions are 0 to 4, matching the five entries in mTitles.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
