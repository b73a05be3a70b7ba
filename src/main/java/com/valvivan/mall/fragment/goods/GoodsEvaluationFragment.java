/*
 * Comments are fetched a page at a time, with page and PAGESIZE sent as strings. A refresh sets
 * page to 1 and replaces the rows. Load-more increases page and appends rows, and undoes the
 * increase on error. setData ends paging once a page returns fewer than PAGESIZE rows. The empty
 * view shows a loading layout until the first request finishes, then switches to the default empty
 * layout. Each callback checks refreshLayout for null, since unbind clears it after the view is
 * destroyed.
 */
package com.valvivan.mall.fragment.goods;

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
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.ProductCommentRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.ProductCommentResponse;

import java.util.List;

/**
 * The "商品评价" tab of GoodsDetailActivity: the product's comments, a page at a time, with pull to
 * refresh and load-more.
 */
public class GoodsEvaluationFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    ProductCommentRecyclerAdapter mAdapter;
    String productId;
    /**
     * The first page is 1, not 0.
     */
    int page = 1;
    /**
     * A page shorter than this size is taken as the last one.
     */
    int PAGESIZE = 6;

    public static GoodsEvaluationFragment newInstance(String productId) {
        GoodsEvaluationFragment fragment = new GoodsEvaluationFragment();
        Bundle args = new Bundle();
        args.putString("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_evaluation, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The argument is only present when the fragment is built through newInstance.
        productId = getArguments().getString("productId");

        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter starts with no rows, so the empty view below is what shows at first.
        mAdapter = new ProductCommentRecyclerAdapter(null);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_loading);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request. The error path lowers it again, so a failed
                // page is not skipped.
                page++;
                getComments(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getComments(true);
            }
        });
        // The first load goes through the refresh path, so it replaces the list and finishes the
        // refresh header.
        page = 1;
        getComments(true);
        return view;
    }

    public void getComments(final boolean isRefresh) {
        new Api(getActivity()).productCommentIndex(productId, LocalPreference.getProviderId(), "", "" + page, "" + PAGESIZE,
                new JsonCallback<ProductCommentResponse>() {
                    @Override
                    public void onSuccess(Response<ProductCommentResponse> response) {
                        // A null refreshLayout means the view was unbound, so a late response is
                        // dropped instead of touching views that are gone.
                        if (refreshLayout == null) {
                            return;
                        }
                        ProductCommentResponse body = response.body();
                        // When ok is not 1 or there is no data, the list is taken as null. On a
                        // refresh this empties the list, and on load-more it ends paging.
                        setData(isRefresh, body.ok == 1 && body.data != null ? body.data.list : null);
                    }

                    @Override
                    public void onError(Response<ProductCommentResponse> response) {
                        super.onError(response);
                        LogUtils.e("商品评价加载失败");
                        if (refreshLayout == null) {
                            return;
                        }
                        if (isRefresh) {
                            // A failed refresh only stops the header. The rows already shown stay
                            // as they are.
                            refreshLayout.finishRefresh();
                        } else {
                            // The failed page is asked for again on the next load-more.
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after both success and error, so from now on an empty list
                        // shows the empty layout instead of the loading layout.
                        if (mAdapter != null && refreshLayout != null) {
                            mAdapter.setEmptyView(R.layout.layout_empty_default);
                        }
                    }
                });
    }

    private void setData(boolean isRefresh, List<ProductCommentResponse.ProductCommentListEntity.ProductCommentEntity> list) {
        // null and an empty list both count as 0 rows.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces everything, even with null, so old comments are never mixed with
            // new ones.
            mAdapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else if (size > 0) {
            mAdapter.addData(list);
        }
        // With PAGESIZE 6, a page of 4 rows ends paging. A page of 6 allows another load-more, and
        // if that one returns 0 rows, paging ends there.
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rv and refreshLayout, and the request callbacks rely on that null check.
        unbinder.unbind();
    }
}
