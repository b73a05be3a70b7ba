/*
 * Lists service points in pages of PAGESIZE. It searches by the text submitted from the keyboard's
 * search action. A submit or pull to refresh restarts at page 1 and replaces the list; a load more
 * appends the next page. getList posts the request and setData merges the result and sets the
 * load-more state.
 */
package com.valvivan.mall.activity.home.serviceNetLocation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.ServiceNetLocationRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.ServiceNetLocationResponse;

import java.util.List;

/**
 * 服务网点: the service points of the current provider (expr/index), paged and searchable.
 */
public class ServiceNetLocationListActivity extends BaseActivity {
    @BindView(R.id.searchET)
    EditText searchET;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    ServiceNetLocationRecyclerAdapter mAdapter;
    /**
     * Pages start at 1. onLoadMore raises page before the request; a failed load more lowers it
     * back.
     */
    int page = 1;
    /**
     * A returned page with fewer than 6 items ends loading in setData.
     */
    int PAGESIZE = 6;
    /**
     * Holds the last submitted search text. Refresh and load more reuse it, so text typed but not
     * submitted is not sent.
     */
    String search = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_service_net_location_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("服务网点");
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ServiceNetLocationRecyclerAdapter(null);
        mAdapter.bindToRecyclerView(rv);
        // This view shows whenever the adapter has no items, including after a refresh that
        // returns nothing.
        mAdapter.setEmptyView(R.layout.layout_empty_default);

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(searchET);
                    // The text is trimmed before it is kept.
                    search = searchET.getText().toString().trim();
                    // A new search restarts from page 1 on the refresh path, replacing the current
                    // list.
                    page = 1;
                    getList(true);
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList(true);
            }
        });
        // The first load runs as a refresh with an empty search.
        getList(true);
    }

    /**
     * 网点列表
     */
    public void getList(final boolean isRefresh) {
        new Api(this).exprIndex(LocalPreference.getProviderId(), search, page + "", PAGESIZE + "", new JsonCallback<ServiceNetLocationResponse>() {
            @Override
            public void onSuccess(Response<ServiceNetLocationResponse> response) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                // Any non-ok answer is passed on as null and handled as an empty page. On refresh
                // it clears the list and shows the empty view.
                setData(isRefresh, response.body().ok == 1 ? response.body().data : null);
            }

            @Override
            public void onError(Response<ServiceNetLocationResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    // Lowering page lets the next load more ask for the same page again. For
                    // example, if page 2 fails, page returns to 1 and the next pull requests 2.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<ServiceNetLocationResponse.ServiceNetLocationEntity> data) {
        // Null counts as zero items, so it falls into the end-of-data branch.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        // With PAGESIZE 6, a page of 3 items stops further loading. On load more it also shows the
        // no-more-data toast. A full page of 6 leaves load more on.
        if (size < PAGESIZE) {
            if (!isRefresh) {
                ToastUtils.showShort(R.string.no_more_data);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
