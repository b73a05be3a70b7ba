/*
 * Shows a paged list of service messages with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped row. onCreate builds the list and adapter, registers the refresh listeners,
 * then loads page 1. getList requests the current page and passes the rows to setData, which
 * replaces or appends them and tells the refresh layout whether another page may exist. The page
 * field is shared by the listeners and the network callbacks: refresh resets it to 1 and load-more
 * advances it.
 */
package com.valvivan.mall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.MyServiceAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.entity.MyServiceMessageEntity;
import com.valvivan.mall.entity.response.MyServiceMessageResponse;

import java.util.List;

public class MyServiceActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyServiceAdapter mAdapter;
    /**
     * 1-based page number sent with each request as a string.
     */
    int page = 1;
    /**
     * Also the end-of-list threshold in setData: a page with fewer rows than this is treated as
     * the last one.
     */
    int PAGESIZE = 6;//分页长度

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("服务中心");
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(llm);
        // Starts with no rows, so the empty view below shows until the first response arrives.
        mAdapter = new MyServiceAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyServiceActivity.this, MyServiceDetailActivity.class);
                // The id is passed as the "id" extra, which MyServiceDetailActivity reads back
                // with getStringExtra.
                intent.putExtra("id", ((MyServiceMessageEntity)adapter.getItem(position)).id);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // Incremented before the request and rolled back in onError, so a retry asks for
                // the same page.
                page++;
                getList(false);
            }

            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getList(true);
            }
        });
        // The first load follows the same path as a pull-to-refresh.
        page = 1;
        getList(true);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_service;
    }

    /**
     * With isRefresh true, the result replaces the list; with false, the current page is appended.
     * The anonymous callback captures the flag to decide which completion to signal.
     */
    public void getList(boolean isRefresh) {
        // Load-more stays off while page 1 is pending so a scroll cannot request the next page at
        // the same time; both callbacks turn it back on.
        if (isRefresh) {
            mAdapter.setEnableLoadMore(false);
        }
        LocalPreference.getProviderId();
        new Api(this).myServiceMessageList(page + "", PAGESIZE + "", new JsonCallback<MyServiceMessageResponse>() {
            @Override
            public void onSuccess(Response<MyServiceMessageResponse> response) {
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                // data may be null; setData counts that as zero rows.
                List<MyServiceMessageEntity> list = response.body().data;
                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<MyServiceMessageResponse> response) {
                super.onError(response);
                // A failed refresh only stops the spinner and keeps the rows already shown.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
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
     * Example with PAGESIZE 6: a load-more returning 4 rows appends them, shows the no-more-data
     * toast and ends with no more data, so load-more stops; 6 rows end normally and allow the next
     * page.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Runs even for null or empty data, so a refresh that returns nothing clears the old
            // rows.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Also applies after a refresh, so a first page shorter than 6 rows already marks the list
        // as complete.
        if (size < PAGESIZE) {
            ToastUtils.showShort(R.string.no_more_data);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
