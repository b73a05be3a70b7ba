/*
 * Shows the user's contracts in a paged list with pull-to-refresh and load-more. initView sets up
 * the adapter and listeners, then requests page 1. Each request goes through getContractList,
 * whose callback passes the rows to setData. setData either replaces or appends them and uses
 * PAGESIZE to decide whether more pages remain. Both gestures share the page counter: refresh
 * resets it to 1, load-more advances it, and a failed load-more moves it back. Tapping a row opens
 * the detail screen for that contract's id.
 */
package com.valvivan.mall.activity.mine.project;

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
import com.valvivan.mall.adapter.MyContractRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyContractResponse;

import java.util.List;

public class MyContractActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created with no data in initView. setData fills it from each reply.
     */
    MyContractRecyclerAdapter mAdapter;
    /**
     * 1-based page index sent to the server. It is reset to 1 by every refresh.
     */
    int page = 1;
    /**
     * Rows asked for per request. A reply with fewer rows than this ends paging.
     */
    int PAGESIZE = 6;

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("我的项目");
    }

    @Override
    public void initView() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);

        mAdapter = new MyContractRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is joined to an empty string so it is passed as the String extra the
                // detail screen reads.
                MyContractDetailActivity.startMyContractDetailActivity(MyContractActivity.this, "" + mAdapter.getItem(position).id);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // page moves forward before the request and is moved back on failure, so a retry
                // after loadMoreFail asks for the same page.
                page++;
                getContractList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getContractList(true);
            }
        });


        page = 1;
        getContractList(true);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_contract;
    }

    /**
     * During a refresh, load-more is switched off so the two requests cannot overlap. It is
     * switched back on once the refresh succeeds or fails. page and PAGESIZE are sent as strings.
     */
    public void getContractList(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(false);
        }
        new Api(this).myContract(page + "", PAGESIZE + "", new JsonCallback<MyContractResponse>() {
            @Override
            public void onSuccess(Response<MyContractResponse> response) {
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                List<MyContractResponse.ContractEntity> list = response.body().getData();
                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<MyContractResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();

                } else {
                    // Only a failed load-more rolls the page back. A failed refresh leaves the
                    // shown rows as they were, and page stays 1.
                    page--;
                    mAdapter.loadMoreFail();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * A null list counts as 0 rows. A refresh replaces the rows even when the reply is empty,
     * which leaves the empty view showing. A load-more appends only a non-empty page. Example with
     * PAGESIZE 6: a reply of 6 rows keeps load-more open, while a reply of 4 or 0 marks that there
     * is no more data.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();

        } else {
            refreshLayout.finishLoadMore();
        }
    }


}
