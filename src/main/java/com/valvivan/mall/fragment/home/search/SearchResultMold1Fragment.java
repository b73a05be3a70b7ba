/*
 * Runs a goods search for a text and shows the matches in a vertical, paged list with
 * pull-to-refresh and load-more. onCreateView takes the text from the arguments, sets up the
 * adapter and listener, and fires the first search as a refresh; refresh(String) lets the host
 * rerun it with new text. getSearchList calls searchTodoMode1 with the provider id, text, page and
 * page size. On a reply with ok 1 it hands the goods list to setData, which replaces or appends
 * rows and settles the footer. page is the cursor shared by the listener, the callbacks and
 * setData.
 */
package com.valvivan.mall.fragment.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.adapter.SearchMold1RecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.SearchMold1Response;

import java.util.List;

public class SearchResultMold1Fragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SearchMold1RecyclerAdapter mAdapter;
    /**
     * The key shared by newInstance and onCreateView; both must use it for the text to arrive.
     */
    public static final String ARG_SEARCH_TEXT = "searchText";
    /**
     * The current search text: set from the arguments, then replaced by refresh(String).
     */
    String searchText;

    public static SearchResultMold1Fragment newInstance(
            String searchText
    ) {
        SearchResultMold1Fragment fragment = new SearchResultMold1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_SEARCH_TEXT, searchText);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result_common, container, false);
        unbinder = ButterKnife.bind(this, view);

        searchText = getArguments().getString(ARG_SEARCH_TEXT);

        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);

        mAdapter = new SearchMold1RecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        // A loading layout shows while the list is empty and the first search runs; onFinish swaps
        // it for the empty-search layout.
        mAdapter.setEmptyView(R.layout.layout_loading);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods id is turned into a String before its detail screen is opened.
                GoodsDetailActivity.startGoodsDetailActivity(getActivity(), "" + mAdapter.getItem(position).id);
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // The page rises before the request and is undone on error.
                page++;
                getSearchList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getSearchList(true);
            }
        });
        // The initial search goes through the refresh path, so its results replace the empty list.
        page = 1;
        getSearchList(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the views are gone, so the callbacks check getView() first.
        unbinder.unbind();
    }

    int page = 1;
    int PAGESIZE = 6;

    public void getSearchList(boolean isRefresh) {
        if (isRefresh) {
            // The adapter's load-more stays off while a refresh runs and is re-enabled by either
            // callback.
            mAdapter.setEnableLoadMore(false);
        }

        new Api(getActivity()).searchTodoMode1(LocalPreference.getProviderId(), searchText, page + "", PAGESIZE + "", new JsonCallback<SearchMold1Response>() {
            @Override
            public void onSuccess(Response<SearchMold1Response> response) {
                // Replies that arrive after the view was destroyed are ignored, leaving page
                // unchanged.
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                // If ok is not 1, setData is not called; a load-more is closed out and its page
                // stepped back.
                if (response.body().ok == 1) {
                    List<SearchMold1Response.Mold1Entity.GoodsEntity> list = response.body().data.getList();
                    setData(isRefresh, list);
                } else if (!isRefresh) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<SearchMold1Response> response) {
                super.onError(response);
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    // A failed load-more ends the layout's footer and puts the adapter into its
                    // load-failed state.
                    refreshLayout.finishLoadMore();
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.setEmptyView(R.layout.layout_empty_search);
            }
        });
    }

    /**
     * With PAGESIZE 6, a reply of 6 goods leaves load-more open, while 5 or fewer, or a null list
     * counted as 0, marks that there is no more data.
     */
    private void setData(boolean isRefresh, List list) {
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces everything, so an empty result clears the earlier matches.
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }

        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 刷新数据
     *
     * @param searchText 要搜索的内容
     */
    public void refresh(String searchText) {
        // Must be called after onCreateView, since the adapter and refresh layout are created
        // there. The arguments keep the original text, so a rebuilt view searches that text again.
        this.searchText = searchText;
        page = 1;
        getSearchList(true);
    }
}
