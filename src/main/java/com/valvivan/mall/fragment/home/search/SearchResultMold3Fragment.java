/*
 * Searches effect images for a text and shows them in a two-column grid with pull-to-refresh and
 * load-more. onCreateView reads the text from the arguments, builds the grid and adapter, and
 * fires the first search as a refresh; refresh(String) repeats it for new text. getSearchList
 * calls searchTodoMode3 with the provider id, text, page and page size. On ok 1 the image list
 * goes to setData, which replaces or appends rows and settles the footer. page is the cursor that
 * the listener, the callbacks and setData share.
 */
package com.valvivan.mall.fragment.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.valvivan.mall.adapter.SearchMold3RecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.SearchMold3Response;

import java.util.List;

public class SearchResultMold3Fragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SearchMold3RecyclerAdapter mAdapter;
    public static final String ARG_SEARCH_TEXT = "searchText";
    /**
     * The search text sent with each request; refresh(String) overwrites it.
     */
    String searchText;

    public static SearchResultMold3Fragment newInstance(
            String searchText
    ) {
        SearchResultMold3Fragment fragment = new SearchResultMold3Fragment();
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
        // Two spans per row, so a full page of 6 images fills three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(layoutManager);

        mAdapter = new SearchMold3RecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        // Shown while the grid is empty and the first search is running; onFinish replaces it with
        // the empty-search layout.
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
                // The page is raised before the request and is restored on error.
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
        // The first load is a refresh at page 1, so its reply replaces the empty data.
        page = 1;
        getSearchList(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, which is why the callbacks guard on getView().
        unbinder.unbind();
    }

    int page = 1;
    int PAGESIZE = 6;

    public void getSearchList(boolean isRefresh) {
        if (isRefresh) {
            // The adapter's load-more is off during a refresh; either callback re-enables it.
            mAdapter.setEnableLoadMore(false);
        }

        new Api(getActivity()).searchTodoMode3(LocalPreference.getProviderId(), searchText, page + "", PAGESIZE + "", new JsonCallback<SearchMold3Response>() {
            @Override
            public void onSuccess(Response<SearchMold3Response> response) {
                // Ignores replies that come after the view is destroyed.
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                // If ok is not 1, setData is skipped; a load-more is finished and its page stepped
                // back.
                if (response.body().ok == 1) {
                    List<SearchMold3Response.Mold3Entity.EffectImageEntity> list = response.body().data.getList();
                    setData(isRefresh, list);
                } else if (!isRefresh) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<SearchMold3Response> response) {
                super.onError(response);
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    // Closes the layout footer and switches the adapter's footer to its failed
                    // state for the rolled-back page.
                    refreshLayout.finishLoadMore();
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Follows onSuccess or onError, so the loading placeholder gives way to the
                // no-results layout after the first request, whatever its result.
                super.onFinish();
                mAdapter.setEmptyView(R.layout.layout_empty_search);
            }
        });
    }

    /**
     * On refresh the rows are swapped; on load-more a non-empty page is appended. Paging ends on a
     * short page: with PAGESIZE 6, 2 images end it and 6 keep it open; null counts as 0.
     */
    private void setData(boolean isRefresh, List list) {
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A null or empty list still replaces the rows, clearing earlier results.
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
        // Needs onCreateView to have run first, since the adapter and layout come from there. The
        // arguments still hold the first text, which a rebuilt view reads back.
        this.searchText = searchText;
        page = 1;
        getSearchList(true);
    }
}
