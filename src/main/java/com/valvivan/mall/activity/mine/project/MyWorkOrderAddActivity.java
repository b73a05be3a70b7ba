/*
 * Shows a paged, vertically scrolling list of added items for one work order, chosen by the workId
 * extra that startMyWorkOrderAddActivity puts in the intent. initView sets up the list adapter and
 * the pull-to-refresh and load-more layout, then requests page 1 through getWorkAddList, whose
 * callback passes the rows to setData. The page and PAGESIZE fields are shared by the listeners
 * and the callbacks. A refresh resets page to 1 and replaces the list, while a load-more advances
 * page and appends to the list.
 */
package com.valvivan.mall.activity.mine.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.MyWorkAddRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyWorkAddResponse;

import java.util.List;

public class MyWorkOrderAddActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public static final String ARG_WORKID = "workId";


    /**
     * workId is stored under ARG_WORKID. A null workId is stored as is and comes back as null in
     * onCreate.
     */
    public static void startMyWorkOrderAddActivity(Context context, String workId) {
        Intent intent = new Intent(context, MyWorkOrderAddActivity.class);
        intent.putExtra(ARG_WORKID, workId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_contract_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("工单详情之增项清单");
        // Every list request sends this value, so it must be read before getWorkAddList runs.
        workId = getIntent().getStringExtra(ARG_WORKID);
    }

    MyWorkAddRecyclerAdapter mAdapter;

    @Override
    public void initView() {
        rv.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        // The adapter starts with no rows; rows only arrive through setData. The empty view set
        // below is shown while there are none.
        mAdapter = new MyWorkAddRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // page is advanced before the request and moved back if it fails.
                page++;
                getWorkAddList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                // A refresh always restarts from the first page, because setData replaces the
                // whole list with the result.
                page = 1;
                getWorkAddList(true);
            }
        });

        // Opening the screen counts as a refresh: it requests page 1 and the result replaces the
        // list.
        page = 1;
        getWorkAddList(true);

    }

    String workId;
    /**
     * One-based page counter. For example, after two successful load-mores it holds 3.
     */
    int page = 1;
    /**
     * Sent as the page size on every request. setData also uses it as the threshold for deciding
     * there is no more data.
     */
    int PAGESIZE = 6;

    public void getWorkAddList(final boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        }

        Api api = new Api(this);
        // page and PAGESIZE are sent as decimal strings, for example "2" and "6".
        api.myWorkAdd(workId, page + "", PAGESIZE + "", new JsonCallback<MyWorkAddResponse>() {

            @Override
            public void onSuccess(Response<MyWorkAddResponse> response) {

                // Only a refresh turns adapter load-more back on and closes the refresh header.
                // The load-more footer is closed in setData.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true); //数据加载完毕,恢复可以上拉加载的状态
                    refreshLayout.finishRefresh();
                }
                // The list may be null, and setData treats null as zero rows.
                List<MyWorkAddResponse.WorkAddEntity> list = response.body().getData();
                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<MyWorkAddResponse> response) {
                super.onError(response);
                // A failed refresh keeps the rows already shown. A failed load-more rolls page
                // back, so the next attempt asks for the same page again; for example, page 3
                // fails, page returns to 2, and the next load-more requests 3.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true); //数据加载完毕,恢复可以上拉加载的状态
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    mAdapter.loadMoreFail();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * A refresh replaces the rows even when the result is empty or null. A load-more appends only
     * when rows arrived.
     */
    private void setData(boolean isRefresh, List list) {
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }

        // A short page ends paging. With PAGESIZE 6, a result of 4 rows shows no more data.
        // Exactly 6 rows keeps load-more open, and if the next page then returns 0 rows, paging
        // ends there.
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
