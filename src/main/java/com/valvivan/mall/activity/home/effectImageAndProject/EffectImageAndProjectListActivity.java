/*
 * Lists effect images or project cases in a two-column grid with pull-to-refresh and paged
 * load-more, filtered through three tabs: system, house type and sort. The type extra decides
 * which request is made and what tapping an item opens. Each successful list response also brings
 * the option lists for the three tabs, marks which option is current, and sets the tab labels from
 * those marks. Tapping a tab shows the matching option fragment in the container. Choosing an
 * option comes back through one of the callbackOptions methods, which store the option's url in
 * property and reload from page 1. page, property and conditionFlag are shared by these paths.
 */
package com.valvivan.mall.activity.home.effectImageAndProject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.optionsFragment.EffectImageAndProjectOptionsHouseTypeFragment;
import com.valvivan.mall.activity.home.effectImageAndProject.optionsFragment.EffectImageAndProjectOptionsSortFragment;
import com.valvivan.mall.activity.home.effectImageAndProject.optionsFragment.EffectImageAndProjectOptionsSystemFragment;
import com.valvivan.mall.adapter.EffectImageRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.entity.EffectImageAndProjectEntity;
import com.valvivan.mall.entity.response.AlbumAndProjectListResponse;
import com.valvivan.mall.utils.DrawableUtils;

import java.util.List;

public class EffectImageAndProjectListActivity extends BaseActivity {

    /**
     * Intent extra that selects the list; the two recognised values are TYPE_EFFECTIMAGE and
     * TYPE_PROJECT.
     */
    public static final String ARG_TYPE = "type";
    public static final String TYPE_EFFECTIMAGE = "effectImage";
    public static final String TYPE_PROJECT = "project";

    @BindView(R.id.systemTV)
    AppCompatTextView systemTV;
    @BindView(R.id.houseTypeTV)
    AppCompatTextView houseTypeTV;
    @BindView(R.id.sortTV)
    AppCompatTextView sortTV;
    @BindView(R.id.optionsChooseContainer)
    FrameLayout optionsChooseContainer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.RV)
    RecyclerView RV;

    EffectImageRecyclerAdapter mGridAdapter;

    String type = TYPE_EFFECTIMAGE;


    /**
     * The single filter value sent with every list request. It is empty until an option is chosen.
     * Choosing in any tab overwrites it, so only the latest choice is applied.
     */
    String property = "";
    /**
     * One-based page number. It is reset to 1 on refresh and on a filter change.
     */
    int page = 1;
    /**
     * Sent as the page size. setData also uses it to tell whether a page was the last.
     */
    int PAGESIZE = 12;

    /**
     * Replaced by every response whose ok is 1, and null before the first one. These lists feed
     * the option fragments and the callbackOptions lookups.
     */
    public List<AlbumAndProjectListResponse.AlbumAndProjectListEntity.SystemEntity> systemList;
    public List<AlbumAndProjectListResponse.AlbumAndProjectListEntity.HouseTypeEntity> houseTypeList;
    public List<AlbumAndProjectListResponse.AlbumAndProjectListEntity.SortEntity> sortList;

    public static void startEffectImageListActivity(Context context, String type) {
        Intent intent = new Intent(context, EffectImageAndProjectListActivity.class);
        intent.putExtra(ARG_TYPE, type);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {
        enabledBackButton();
        // An empty or missing extra falls back to effect images. Any other unrecognised value
        // leaves the title unset, and getList then makes no request.
        type = getIntent().getStringExtra(ARG_TYPE);
        if (TextUtils.isEmpty(type)) {
            type = TYPE_EFFECTIMAGE;
        }
        if (TYPE_EFFECTIMAGE.equals(type)) {
            setTitleBarTitle("效果图");
        } else if (TYPE_PROJECT.equals(type)) {
            setTitleBarTitle("工程案例");
        }
    }

    @Override
    public void initView() {
        initRV();
    }

    @OnClick({R.id.systemRoot, R.id.houseTypeRoot, R.id.sortRoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.systemRoot:
                checkSystemConditionUI();
                break;
            case R.id.houseTypeRoot:
                checkHouseTypeConditionUI();
                break;
            case R.id.sortRoot:
                checkSortConditionUI();
                break;
        }
    }

    /**
     * One open flag per filter tab, in the order system, house type, sort; at most one is true
     * because a tab that opens the panel clears the other two.
     */
    public boolean[] conditionFlag = {false, false, false};

    /**
     * Each tab handler first resets all three tabs and then highlights its own. Tapping the tab
     * that is already open closes the panel instead, and hideOptionsContainer undoes that
     * highlight.
     */
    public void checkSystemConditionUI() {
        resetAllTopUIStatus();

        systemTV.setTextColor(getResources().getColor(R.color.blue));
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s_blue, systemTV);

        if (conditionFlag[0]) {
            hideOptionsContainer();
        } else {
            // A fresh array marks only this tab as open, so any other tab that was open counts as
            // closed.
            conditionFlag = new boolean[]{true, false, false};
            showOptionsContainer();
            changeTopFliterContainer(0);
        }
    }

    public void checkHouseTypeConditionUI() {
        resetAllTopUIStatus();

        houseTypeTV.setTextColor(getResources().getColor(R.color.blue));
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s_blue, houseTypeTV);

        if (conditionFlag[1]) {
            hideOptionsContainer();
        } else {
            conditionFlag = new boolean[]{false, true, false};
            showOptionsContainer();
            changeTopFliterContainer(1);
        }
    }

    public void checkSortConditionUI() {
        resetAllTopUIStatus();

        sortTV.setTextColor(getResources().getColor(R.color.blue));
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s_blue, sortTV);

        if (conditionFlag[2]) {
            hideOptionsContainer();
        } else {
            conditionFlag = new boolean[]{false, false, true};
            showOptionsContainer();
            changeTopFliterContainer(2);
        }
    }

    /**
     * replace swaps out whichever option fragment was showing. commitAllowingStateLoss keeps the
     * commit from throwing when it runs after the activity state was saved. Each list is read at
     * the moment the tab opens, so it reflects the latest response.
     */
    public void changeTopFliterContainer(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        BaseFragment fragment = null;
        String tag = null;
        if (index == 0) {
            tag = "system";
            fragment = EffectImageAndProjectOptionsSystemFragment.newInstance(systemList);
        } else if (index == 1) {
            tag = "houseType";
            fragment = EffectImageAndProjectOptionsHouseTypeFragment.newInstance(houseTypeList);
        } else if (index == 2) {
            tag = "sort";
            fragment = EffectImageAndProjectOptionsSortFragment.newInstance(sortList);
        }
        fragmentTransaction.replace(R.id.optionsChooseContainer, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void resetAllTopUIStatus() {
        systemTV.setTextColor(getResources().getColor(R.color.text_black));
        houseTypeTV.setTextColor(getResources().getColor(R.color.text_black));
        sortTV.setTextColor(getResources().getColor(R.color.text_black));

        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s, systemTV);
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s, houseTypeTV);
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s, sortTV);
    }

    public void showOptionsContainer() {
        optionsChooseContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the panel, this clears the highlight and every flag, so the next tap on any
     * tab opens the panel again.
     */
    public void hideOptionsContainer() {
        optionsChooseContainer.setVisibility(View.GONE);
        resetAllTopUIStatus();
        conditionFlag[0] = false;
        conditionFlag[1] = false;
        conditionFlag[2] = false;
    }

    public void initRV() {

        RV.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        RV.setLayoutManager(layoutManager);
        // The adapter starts empty and shows the loading layout as its empty view. The first
        // request's onFinish replaces it with the empty-albums layout.
        mGridAdapter = new EffectImageRecyclerAdapter(null);
        mGridAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mGridAdapter.bindToRecyclerView(RV);
        mGridAdapter.setEmptyView(R.layout.layout_loading);


        // Only the item's id is passed on: effect images open the album pager, projects open the
        // web view.
        mGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TYPE_EFFECTIMAGE.equals(type)) {
                    AlbumViewPagerActivity.startAlbumViewPagerActivity(EffectImageAndProjectListActivity.this, "" + mGridAdapter.getItem(position).id);
                } else if (TYPE_PROJECT.equals(type)) {
                    WebviewActivity.startWebviewActivity_ProjectView(EffectImageAndProjectListActivity.this, "" + mGridAdapter.getItem(position).id);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // The page is advanced before the request and rolled back if it fails, so a retry
                // asks for the same page.
                page++;
                getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getList(true);
            }
        });

        // Initial load: page 1 as a refresh, so the adapter's data is replaced.
        page = 1;
        getList(true);


    }

    /**
     * Dispatches on type; for an unrecognised type no request is made.
     */
    public void getList(boolean isRefresh) {
        if (TYPE_EFFECTIMAGE.equals(type)) {
            getAlbumList(isRefresh);
        } else if (TYPE_PROJECT.equals(type)) {
            getProjectList(isRefresh);
        }
    }

    public void getProjectList(final boolean isRefresh) {
        if (isRefresh) {
            // Load-more is disabled while a refresh runs, so a page request cannot overlap it.
            // Success and error both enable it again.
            mGridAdapter.setEnableLoadMore(false);
        }

        Api api = new Api(this);
        api.projectList(property, page + "", PAGESIZE + "", new JsonCallback<AlbumAndProjectListResponse>() {
            @Override
            public void onSuccess(Response<AlbumAndProjectListResponse> response) {
                // Filter lists and labels are only updated when ok is 1; the item list below is
                // read from data either way, and a response without data counts as no items.
                if (response.body().ok == 1) {
                    systemList = response.body().data.getSystem();
                    houseTypeList = response.body().data.getHouseType();
                    sortList = response.body().data.getSort();
                    // The loops do not stop at the first match, so if several options are marked
                    // current, the last one's name becomes the label.
                    for (int i = 0; i < systemList.size(); i++) {
                        if (systemList.get(i).current == 1) {
                            systemTV.setText(systemList.get(i).name);
                        }
                    }
                    for (int i = 0; i < houseTypeList.size(); i++) {
                        if (houseTypeList.get(i).current == 1) {
                            // the house type label is left unchanged for projects
                        }
                    }
                    for (int i = 0; i < sortList.size(); i++) {
                        if (sortList.get(i).current == 1) {
                            sortTV.setText(sortList.get(i).name);
                        }
                    }
                }
                if (isRefresh) {
                    mGridAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }

                // A response without data reaches setData as null, which counts as zero items.
                List<EffectImageAndProjectEntity> list = response.body().data == null ? null : response.body().data.getList();
                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<AlbumAndProjectListResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    mGridAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    // Marks the failed load-more so the footer can offer a retry; the same page is
                    // asked for again on the next load-more.
                    mGridAdapter.loadMoreFail();
                    // Undoes the page++ done in onLoadMore.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mGridAdapter.setEmptyView(R.layout.layout_empty_albums);
            }
        });
    }

    /**
     * Follows the same flow as getProjectList but calls the albums request. It also labels the
     * house type tab from the current house type option.
     */
    public void getAlbumList(final boolean isRefresh) {

        if (isRefresh) {
            mGridAdapter.setEnableLoadMore(false);
        }

        Api api = new Api(this);
        api.albums(property, page + "", PAGESIZE + "", new JsonCallback<AlbumAndProjectListResponse>() {
            @Override
            public void onSuccess(Response<AlbumAndProjectListResponse> response) {
                if (response.body().ok == 1) {
                    systemList = response.body().data.getSystem();
                    houseTypeList = response.body().data.getHouseType();
                    sortList = response.body().data.getSort();
                    for (int i = 0; i < systemList.size(); i++) {
                        if (systemList.get(i).current == 1) {
                            systemTV.setText(systemList.get(i).name);
                        }
                    }
                    for (int i = 0; i < houseTypeList.size(); i++) {
                        if (houseTypeList.get(i).current == 1) {
                            houseTypeTV.setText(houseTypeList.get(i).name);
                        }
                    }
                    for (int i = 0; i < sortList.size(); i++) {
                        if (sortList.get(i).current == 1) {
                            sortTV.setText(sortList.get(i).name);
                        }
                    }
                }
                if (isRefresh) {
                    mGridAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }

                List<EffectImageAndProjectEntity> list = response.body().data == null ? null : response.body().data.getList();
                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<AlbumAndProjectListResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    mGridAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    mGridAdapter.loadMoreFail();
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mGridAdapter.setEmptyView(R.layout.layout_empty_albums);
            }
        });
    }

    /**
     * Replaces the grid on refresh and appends on load-more. Example with PAGESIZE 12: a page of
     * 12 ends with finishLoadMore, so another load-more may follow; a page of 5 ends with no more
     * data. A refresh that yields null empties the grid.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            mGridAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mGridAdapter.addData(data);
            }
        }

        // When the final page holds exactly 12 items, one more load-more runs and returns 0 items
        // before the no-more-data state is reached.
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The panel is closed first. property then takes the url at position in systemList, and the
     * list is reloaded from page 1 as a refresh.
     */
    public void callbackOptionsSystem(int position, AlbumAndProjectListResponse.AlbumAndProjectListEntity.SystemEntity systemEntity) {
        hideOptionsContainer();
        property = systemList.get(position).url;
        page = 1;
        getList(true);
    }

    /**
     * Same as the system callback, but reads the url from houseTypeList.
     */
    public void callbackOptionsHouseType(int position, AlbumAndProjectListResponse.AlbumAndProjectListEntity.HouseTypeEntity houseTypeEntity) {
        hideOptionsContainer();
        property = houseTypeList.get(position).url;
        page = 1;
        getList(true);
    }

    /**
     * Same as the system callback, but reads the url from sortList.
     */
    public void callbackOptionsSort(int position, AlbumAndProjectListResponse.AlbumAndProjectListEntity.SortEntity sortEntity) {
        hideOptionsContainer();
        property = sortList.get(position).url;
        page = 1;
        getList(true);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_effect_image_list;
    }
}
