/*
 * Shows one filtered list of the user's replies with pull-to-refresh and paged load-more, in a
 * plain RecyclerView with no swipe menu. onCreateView reads the string type, sets up the list and
 * listeners, then loads page 1. getList requests the current page, and setData replaces or appends
 * the rows. page is shared by the refresh, load-more and error paths. Tapping a card opens
 * AskDetailActivity with the row's ask_id.
 */
package com.valvivan.mall.fragment.mine.myask;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.home.ask.AskDetailActivity;
import com.valvivan.mall.adapter.MineAskReplyListDetailAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.entity.MyReplyListEntity;
import com.valvivan.mall.entity.response.MyReplyListResponse;
import com.valvivan.mall.widget.LinearSpacesItemDecoration;

import java.util.List;

/**
 * 我的回复列表
 */

public class MyAskReplyListFragment extends BaseFragment {
    /**
     * Type values given to newInstance; they are stored as strings and sent unchanged as the list
     * filter.
     */
    public static final String TYPE_ALL = "";
    public static final String TYPE_YES = "1";
    public static final String TYPE_NO = "0";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    MineAskReplyListDetailAdapter mAdapter;
    public String type;
    int page = 1;
    int PAGESIZE = 6;

    public static MyAskReplyListFragment newInstance(String type) {
        MyAskReplyListFragment fragment = new MyAskReplyListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read from the arguments on every view creation, so a recreated view keeps its filter.
        type = getArguments().getString("type");
        View view = inflater.inflate(R.layout.fragment_ask_list_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        LinearSpacesItemDecoration linearSpacesItemDecoration = new LinearSpacesItemDecoration(14);
        rv.addItemDecoration(linearSpacesItemDecoration);
        mAdapter = new MineAskReplyListDetailAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.card_view:
                        AskDetailActivity.startAskDetailActivity(getActivity(), mAdapter.getItem(position).ask_id + "");
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // The page is raised before the request is made and lowered again if it fails.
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
        // The first load uses the refresh path, so it replaces the rows and turns load-more back
        // on afterwards.
        page = 1;
        getList(true);
        return view;
    }


    /**
     * A refresh disables load-more until its reply or error arrives, so a load-more cannot run
     * alongside it.
     */
    public void getList(final boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(false);
        }
        new Api(getActivity()).myAskReplyList(type + "", page + "", PAGESIZE + "", new JsonCallback<MyReplyListResponse>() {
            @Override
            public void onSuccess(Response<MyReplyListResponse> response) {
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                List<MyReplyListEntity> list = response.body().getData();
                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<MyReplyListResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    // Load-more raised page before the request, so a failure lowers it and the
                    // same page is requested next time.
                    page--;
                    refreshLayout.finishLoadMore();
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * Example with PAGESIZE 6: if page 3 returns 6 rows, load-more stays available; if it returns
     * 2, those 2 are appended and finishLoadMoreWithNoMoreData stops further loads.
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
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            refreshLayout.finishLoadMore();
        }
    }


}
