/*
 * Shows paged search results in a two-column grid with pull-to-refresh and load-more. The search
 * text comes from the arguments bundle and can later be replaced through refresh(). The page
 * counter and the adapter are shared by the refresh listener, getSearchList and setData.
 * getSearchList sends the provider id, text, page and page size through Api.searchTodoMode4. Its
 * callbacks close the refresh or load-more state and pass the returned list to setData, which
 * replaces or appends rows and decides whether more pages may follow. onCreateView must run before
 * getSearchList or refresh, because it assigns mAdapter and refreshLayout.
 */
package com.valvivan.mall.fragment.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.valvivan.mall.adapter.SearchMold4RecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.SearchMold4Response;

import java.util.List;

public class SearchResultMold4Fragment extends BaseFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView, released again in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set from the arguments in onCreateView and overwritten by refresh(String).
     */
    String searchText;
    public static final String ARG_SEARCH_TEXT = "searchText";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    SearchMold4RecyclerAdapter mAdapter;
    /**
     * One-based number of the most recently requested page; load-more raises it before the request
     * and a failed load-more lowers it again, so the next attempt asks for the same page.
     */
    int page = 1;
    /**
     * Items requested per page, and also the threshold in setData: a page with fewer items than
     * this ends load-more.
     */
    int PAGESIZE = 6;

    /**
     * Stores the text under ARG_SEARCH_TEXT so onCreateView can read it back; onCreateView relies
     * on these arguments being present.
     */
    public static SearchResultMold4Fragment newInstance(String text) {
        SearchResultMold4Fragment fragment = new SearchResultMold4Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SEARCH_TEXT, text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_result_common, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        searchText = getArguments().getString(ARG_SEARCH_TEXT);

        rv.setHasFixedSize(true);
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(layoutManager);
        // The adapter starts with no data and shows the loading layout as its empty view until the
        // first response; onFinish then swaps in the empty-search layout.
        mAdapter = new SearchMold4RecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_loading);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // The page is advanced before the request is sent; onError, or a reply whose ok is
                // not 1, steps it back.
                page++;
                getSearchList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                // A pull-to-refresh restarts from the first page and replaces the whole list.
                page = 1;
                getSearchList(true);
            }
        });

        // Initial load when the view is created, treated as a refresh.
        page = 1;
        getSearchList(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the callbacks check getView() so that a late reply does not use
        // them.
        unbinder.unbind();
    }

    /**
     * With isRefresh true, the reply replaces the list; with false, it is appended. The adapter's
     * load-more is switched off while a refresh is in flight and switched back on in both
     * onSuccess and onError.
     */
    public void getSearchList(final boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(false);
        }
        // The provider id is read again on every request, not cached in the fragment.
        String providerId = LocalPreference.getProviderId();
        // Page and size are sent as strings; the first load sends "1" and "6".
        new Api(getActivity()).searchTodoMode4(providerId,searchText, page + "", PAGESIZE + "", new JsonCallback<SearchMold4Response>() {
            @Override
            public void onSuccess(Response<SearchMold4Response> response) {
                // A null view means the view was destroyed while the request ran, so no widget is
                // touched.
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }

                // When ok is not 1, setData does not run and the list is unchanged; a pending
                // load-more is finished and its page stepped back.
                if (response.body().ok == 1) {
                    List<SearchMold4Response.Mold4Entity.ProjectEntity> data = response.body().data.getList();
                    // setData also closes the load-more state, so on this path no separate
                    // finishLoadMore call is needed.
                    setData(isRefresh, data);
                } else if (!isRefresh) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<SearchMold4Response> response) {
                super.onError(response);
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                    // Marks the adapter's load-more as failed, in addition to the refresh layout's
                    // finishLoadMore.
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the loading placeholder is always replaced
                // and an empty result shows the empty-search layout.
                mAdapter.setEmptyView(R.layout.layout_empty_search);

            }
        });
    }

    @SuppressWarnings("unchecked")
    private void setData(boolean isRefresh, List data) {
        // A null list is counted as zero items.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the contents even when the new page is empty, which clears
            // earlier results.
            mAdapter.setNewData(data);
        } else {
            // An empty appended page adds nothing.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // With PAGESIZE 6, a page of 4 items ends load-more, while a full page of 6 allows another
        // request; if that next page comes back empty, size 0 then ends it.
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();

        }
    }

    /**
     * Starts a new search with the given text from page one, replacing the current rows; it needs
     * the view created first.
     */
    public void refresh(String searchText) {
        this.searchText = searchText;
        page = 1;
        getSearchList(true);
    }
}
