/*
 * Searches articles for a text and lists them vertically, with pull-to-refresh, load-more, and a
 * tap that opens the article in a web view. onCreateView reads the text from the arguments, sets
 * up the adapter and listener, and starts the first search as a refresh; refresh(String) reruns it
 * with new text. getSearchList calls searchTodoMode2 with the provider id, text, page and page
 * size. When ok is 1 it passes the article list to setData, which replaces or appends rows. page
 * is shared among the listener, the callbacks and setData.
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
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.adapter.SearchMold2RecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.SearchMold2Response;

import java.util.List;

public class SearchResultMold2Fragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SearchMold2RecyclerAdapter mAdapter;
    /**
     * The argument key written by newInstance and read by onCreateView.
     */
    public static final String ARG_SEARCH_TEXT = "searchText";
    String searchText;

    public static SearchResultMold2Fragment newInstance(
            String searchText
    ) {
        SearchResultMold2Fragment fragment = new SearchResultMold2Fragment();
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

        mAdapter = new SearchMold2RecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        // An empty list shows the loading layout until the first request finishes and onFinish
        // switches to the empty-search layout.
        mAdapter.setEmptyView(R.layout.layout_loading);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The article id goes to the web view starter as a String.
                WebviewActivity.startWebviewActivity_ArticleView(getContext(), "" + mAdapter.getItem(position).id);
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // The page is bumped before the request and stepped back if the request fails.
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
        // Starting at page 1 through the refresh path makes the first reply replace the empty
        // list.
        page = 1;
        getSearchList(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are null after unbinding, hence the getView() checks in the callbacks.
        unbinder.unbind();
    }

    int page = 1;
    int PAGESIZE = 6;

    public void getSearchList(boolean isRefresh) {
        if (isRefresh) {
            // A refresh turns the adapter's load-more off until a callback turns it back on.
            mAdapter.setEnableLoadMore(false);
        }

        new Api(getActivity()).searchTodoMode2(LocalPreference.getProviderId(), searchText, page + "", PAGESIZE + "", new JsonCallback<SearchMold2Response>() {
            @Override
            public void onSuccess(Response<SearchMold2Response> response) {
                // A late reply for a destroyed view is discarded.
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                // A response with ok other than 1 skips setData; a load-more footer is finished and
                // its page stepped back.
                if (response.body().ok == 1) {
                    List<SearchMold2Response.Mold2Entity.ArticleEntity> list = response.body().data.getList();
                    setData(isRefresh, list);
                } else if (!isRefresh) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<SearchMold2Response> response) {
                super.onError(response);
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    // On a failed refresh only the header is finished; the load-more footer stays
                    // as the previous page left it.
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    // On a failed load-more the layout footer stops and the adapter marks the load
                    // as failed.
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
     * Rows are replaced on refresh and appended on load-more; then a page shorter than PAGESIZE
     * ends paging. For example, 3 articles against PAGESIZE 6 gives finishLoadMoreWithNoMoreData,
     * while 6 gives finishLoadMore and allows page + 1.
     */
    private void setData(boolean isRefresh, List list) {
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            // An empty load-more page leaves the existing rows as they are.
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
        // Call only after onCreateView has built the adapter and layout. The new text is not
        // written to the arguments, so a rebuilt view goes back to the text from newInstance.
        this.searchText = searchText;
        page = 1;
        getSearchList(true);
    }
}
