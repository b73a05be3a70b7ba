/*
 * Shows a paged list of sale products for a coupon id and a category, both passed in through the
 * fragment arguments. newInstance stores the arguments, and onCreateView reads them, sets up the
 * adapter and the refresh and load-more listener, then requests page 1. getSaleIndex calls the
 * sale index API for the current page, and its callback passes the result to setData, which
 * replaces or appends rows and decides whether more pages remain. The page field is shared:
 * refresh resets it to 1, load more raises it, and a failed load more lowers it again.
 */
package com.valvivan.mall.fragment.home.activityGoods;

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
import com.valvivan.mall.entity.response.ActivityGoodsResponse;
import com.valvivan.mall.entity.response.HotTopResponse;

import java.util.List;

public class ActivityGoodsListFragment extends Fragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

  HotTopRecyclerAdapter mAdapter;

  /**
   * page counts from 1. PAGESIZE is both the size sent to the API and the threshold setData uses
   * to detect the last page.
   */
  int page = 1;
  int PAGESIZE = 6;
  HotTopResponse.HotTopEntity.CategoryEntity catesEntity;
  String coupon_id;

  /**
   * onCreateView reads both argument keys, so the fragment needs to be created through this
   * method.
   */
  public static ActivityGoodsListFragment newInstance(String coupon_id,HotTopResponse.HotTopEntity.CategoryEntity entity) {
    ActivityGoodsListFragment fragment = new ActivityGoodsListFragment();
    Bundle b = new Bundle();
    b.putString("coupon_id",coupon_id);
    b.putSerializable("entity",entity);
    fragment.setArguments(b);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_home_find, container, false);
        unbinder = ButterKnife.bind(this, root);
    // catesEntity must not be null, because getSaleIndex reads its code on every request.
    catesEntity = (HotTopResponse.HotTopEntity.CategoryEntity)getArguments().getSerializable("entity");
    coupon_id = getArguments().getString("coupon_id");

    rv.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    rv.setLayoutManager(linearLayoutManager);
    // The adapter starts with no data, and the empty-state layout shows while its list is empty.
    mAdapter = new HotTopRecyclerAdapter(null);
    mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mAdapter.bindToRecyclerView(rv);
    mAdapter.setEmptyView(R.layout.layout_empty_default_image);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item id is joined with an empty string to pass it on as a String.
        GoodsDetailActivity.startGoodsDetailActivity(getActivity(),
            mAdapter.getItem(position).id + "");
      }
    });
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          // Only the buyNow child is handled; clicks on other child views do nothing.
          case R.id.buyNow:
            GoodsDetailActivity.startGoodsDetailActivity(getActivity(),
                mAdapter.getItem(position).id + "");
            break;
        }
      }
    });

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("触发加载更多------------");
        page++;
        getSaleIndex(false);
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("触发刷新------------");
        page = 1;
        getSaleIndex(true);
      }
    });
    // The first load runs as a refresh, so it replaces the list and controls the load-more state.
    page = 1;
    getSaleIndex(true);
    return root;
  }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getSaleIndex(boolean isRefresh) {
    if (isRefresh) {
      // Load more stays off while page 1 is being fetched, and either callback turns it back on.
      mAdapter.setEnableLoadMore(false);
    }
    String provider_id = LocalPreference.getProviderId();
    // Every parameter is sent as a string, for example page 2 and size 6 as "2" and "6".
    new Api(getActivity()).saleIndex(coupon_id,provider_id,catesEntity.code+"",page+"",PAGESIZE+"",
        new JsonCallback<ActivityGoodsResponse>() {
      @Override public void onSuccess(Response<ActivityGoodsResponse> response) {
        // A null view means the view was destroyed before the response came back, and its bound
        // fields are then null.
        if (getView() == null) return;
        if (isRefresh) {

          mAdapter.setEnableLoadMore(true);
          refreshLayout.finishRefresh();
        }
        List<HotTopResponse.HotTopEntity.ProductEntity> productList =
            response.body().data.getList();
        setData(isRefresh, productList);
      }

      // A failed refresh keeps the old rows and only stops the refresh indicator.
      @Override public void onError(Response<ActivityGoodsResponse> response) {
        super.onError(response);
        if (getView() == null) return;
        if (isRefresh) {
          mAdapter.setEnableLoadMore(true);
          refreshLayout.finishRefresh();
        } else {
          // A failed load-more steps the page back, so a retry asks for the same page.
          page--;
          refreshLayout.finishLoadMore();
          mAdapter.loadMoreFail();
        }
      }
    });
  }

  /**
   * A null list counts as size 0. On refresh, setNewData replaces the list even with null or empty
   * data, while a load more with no rows adds nothing.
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
    // A short page ends paging: with PAGESIZE 6, a page of 4 rows shows no more data. A full page
    // of 6 keeps load more open, and if the next page then comes back empty, paging ends there.
    if (size < PAGESIZE) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.finishLoadMore();
    }
  }
}
