/*
 * Shows one category's hot-ranking products in a vertical list with pull-to-refresh and load-more.
 * onCreateView reads the category from the arguments, wires up the adapter and the refresh
 * listener, then starts the first load as a refresh. getHotTopIndex sends the category id,
 * provider id, page and page size to hotTopIndex. Its callback passes the product list to setData,
 * which replaces or appends rows and settles the footer. The page field is shared by the listener,
 * the callback and setData: refresh resets it to 1 and load-more moves it forward.
 */
package com.valvivan.mall.fragment.home.hotTopRankingList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.adapter.HotTopRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.HotTopResponse;

import java.util.List;

public class HotTopListFragment extends Fragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    View mHeaderView;
    BGABanner mAdView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the arguments in onCreateView; its id selects which products are requested.
     */
    HotTopResponse.HotTopEntity.CategoryEntity catesEntity;

    HotTopRecyclerAdapter mAdapter;

    public static HotTopListFragment newInstance(
            HotTopResponse.HotTopEntity.CategoryEntity catesEntity
    ) {
        HotTopListFragment fragment = new HotTopListFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView; arguments survive fragment recreation,
        // unlike fields set on the instance.
        args.putSerializable("entity", catesEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_find, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Relies on the arguments holding the category under the key that newInstance uses.
        catesEntity = (HotTopResponse.HotTopEntity.CategoryEntity) getArguments().getSerializable("entity");

        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);

        mAdapter = new HotTopRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so it must
        // follow bindToRecyclerView.
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.startGoodsDetailActivity(getActivity(), "" + mAdapter.getItem(position).id);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the buyNow child opens the detail screen, the same screen a row tap opens;
                // clicks on other child views are ignored here.
                if (view.getId() == R.id.buyNow) {
                    GoodsDetailActivity.startGoodsDetailActivity(getActivity(), "" + mAdapter.getItem(position).id);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // The page goes up before the request and is rolled back on failure, so a retry
                // asks for the same page.
                page++;
                getHotTopIndex(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getHotTopIndex(true);
            }
        });
        // The first load uses the refresh path, so its result replaces the empty list.
        page = 1;
        getHotTopIndex(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which is why the callbacks check getView() before
        // using them.
        unbinder.unbind();
    }

    int page = 1;
    int PAGESIZE = 6;

    public void getHotTopIndex(boolean isRefresh) {
        if (isRefresh) {
            // Keeps the adapter's own load-more off during a refresh; both callbacks switch it
            // back on.
            mAdapter.setEnableLoadMore(false);
        }

        String providerId = LocalPreference.getProviderId();

        new Api(getActivity()).hotTopIndex(catesEntity.id+"", providerId, page + "", PAGESIZE + "", new JsonCallback<HotTopResponse>() {
            @Override
            public void onSuccess(Response<HotTopResponse> response) {
                // A reply that arrives after the view is gone is dropped without touching the
                // screen.
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }

                List<HotTopResponse.HotTopEntity.ProductEntity> list = response.body().data.getProduct();

                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<HotTopResponse> response) {
                super.onError(response);
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    // A failed load-more closes both footers: the layout's spinner stops and the
                    // adapter shows its load-failed state.
                    refreshLayout.finishLoadMore();
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Replaces rows on refresh, appends them on load-more, then ends paging when a page comes back
     * short. With PAGESIZE 6, a page of 4 calls finishLoadMoreWithNoMoreData, while a page of 6
     * calls finishLoadMore so another page can be asked for; a null list counts as 0 items.
     */
    private void setData(boolean isRefresh, List list) {
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // The list is passed even when null or empty, so a refresh with no results clears the
            // old rows; an empty load-more page adds nothing.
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
}
