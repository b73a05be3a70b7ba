/*
 * Lists the user's coupons of one type in a vertical list, with pull-to-refresh and load-more. The
 * type comes from the arguments and is passed both to the adapter and to Api.myCoupons. The page
 * counter is shared by the refresh listeners and getCouponIndex. Replies go through setData, which
 * replaces or appends rows and ends load-more when a page is short. Tapping an item's action view
 * opens ActivityGoodsActivity with that coupon's id.
 */
package com.valvivan.mall.fragment.mine.coupon;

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
import com.valvivan.mall.activity.home.activityGoods.ActivityGoodsActivity;
import com.valvivan.mall.adapter.MyCouponRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.entity.CouponEntity;
import com.valvivan.mall.entity.response.MyCouponResponse;

import java.util.List;

public class MyCouponFragment extends BaseFragment{

    /**
     * ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Coupon type read from the arguments and used for both the adapter and the request.
     */
    String type;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    MyCouponRecyclerAdapter mCouponAdapter;
    /**
     * One-based page last requested; raised before load-more and lowered again on a failed
     * load-more.
     */
    int page = 1;
    /**
     * Page size sent to the server and used as the short-page threshold in setData.
     */
    int PAGESIZE = 6;

    /**
     * These three values are what callers pass to newInstance, and they are sent as the type
     * parameter of myCoupons.
     */
    public static final String TYPE_UNUSE = "";
    public static final String TYPE_USED= "used";
    public static final String TYPE_INVALID= "invalid";

    /**
     * Stores the type under the key "type", which onCreateView reads.
     */
    public static MyCouponFragment newInstance(String type) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_has_use_coupon_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // A bundle without the key falls back to the same value as TYPE_UNUSE.
        type = getArguments().getString("type","");

        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(layoutManager);
        // The adapter receives the type as well as the (initially null) data.
        mCouponAdapter = new MyCouponRecyclerAdapter(type,null);
        mCouponAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mCouponAdapter.bindToRecyclerView(rv);
        // Only this empty-coupon view is set; there is no loading placeholder, unlike the search
        // lists.
        mCouponAdapter.setEmptyView(R.layout.layout_empty_coupon);
        mCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch(view.getId()){
                    case R.id.action:
                        // Uses the id of the coupon at the tapped position to open
                        // ActivityGoodsActivity.
                        ActivityGoodsActivity.startActivityGoodsActivity(getActivity(),mCouponAdapter.getItem(position).id);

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
                // The page is advanced before the request; onError steps it back.
                page++;
                getCouponIndex(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                // Refresh starts over at page one.
                page = 1;
                getCouponIndex(true);
            }
        });
        // Initial load when the view is created.
        page = 1;
        getCouponIndex(true);
        return rootView;
    }

    /**
     * isRefresh true replaces the list and false appends. While a refresh is pending, the
     * adapter's load-more is off; both callbacks turn it back on. Unlike the search fragments,
     * onSuccess neither checks the view nor reads an ok flag.
     */
    public void getCouponIndex(final boolean isRefresh) {
        if(isRefresh){
            mCouponAdapter.setEnableLoadMore(false);
        }
        new Api(getActivity()).myCoupons( type,page + "", PAGESIZE + "", new JsonCallback<MyCouponResponse>() {
            @Override
            public void onSuccess(Response<MyCouponResponse> response) {
                if (isRefresh) {
                    mCouponAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                // The response body's data field is the coupon list itself and goes straight to
                // setData.
                List<CouponEntity> data = response.body().data;
                setData(isRefresh,data);

            }
            @Override
            public void onError(Response<MyCouponResponse> response) {
                super.onError(response);
                if(isRefresh){
                    mCouponAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }else {
                    page--;
                    refreshLayout.finishLoadMore();
                    // Also puts the adapter's load-more into its failed state.
                    mCouponAdapter.loadMoreFail();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void setData(boolean isRefresh ,List data){
        // A null list counts as zero items.
        int size = data == null ? 0 : data.size();
        if(isRefresh){
            // A refresh replaces all rows, even with an empty page.
            mCouponAdapter.setNewData(data);
        }else{
            if (size > 0) {
                mCouponAdapter.addData(data);
            }
        }
        // With PAGESIZE 6, a reply of 5 coupons ends load-more; 6 coupons allow one more request,
        // and an empty page after that ends it.
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();

        }
    }
}
