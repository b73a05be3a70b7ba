/*
 * Lists the user's orders filtered by one status string, loading them page by page from the server
 * into a pull-to-refresh list. A refresh (the first load, a pull-down or refreshEvent) resets page
 * to 1 and replaces the list, while load-more advances page and appends. getOrderList sends the
 * request, and setData decides from the number of rows returned whether more pages may exist.
 * Tapping a row or one of its buttons opens the order's detail, payment, review or review-list
 * screen, or asks the hosting OrderListActivity to cancel the order.
 */
package com.valvivan.mall.fragment.order;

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
import com.valvivan.mall.activity.order.ConfirmPayActivity;
import com.valvivan.mall.activity.order.OrderDetailActivity;
import com.valvivan.mall.activity.order.OrderEvaluateActivity;
import com.valvivan.mall.activity.order.OrderEvaluateListActivity;
import com.valvivan.mall.activity.order.OrderListActivity;
import com.valvivan.mall.adapter.OrderListRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.response.OrderListResponse;

import java.util.List;

public class OrderListFragment extends BaseFragment {

    private static final String ARG_ORDER_TYPE = "order_type";
    /**
     * The empty string requests orders of every status; it is also the value used when no
     * arguments are given.
     */
    public static final String ORDER_TYPE_ALL= "";                    //全部
    public static final String ORDER_TYPE_CANCEL = "cancel";        //已取消
    public static final String ORDER_TYPE_PAYING="paying";          //未付款
    public static final String ORDER_TYPE_PAID = "paid";            //已付款

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    OrderListRecyclerAdapter mAdapter;

    private String mOrderType = ORDER_TYPE_ALL;

    public static OrderListFragment newInstance(String orderType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_TYPE, orderType);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key also falls back to "", so the list then shows all orders.
            mOrderType = getArguments().getString(ARG_ORDER_TYPE, "");
        }
    }

    int page = 1;
    /**
     * Rows requested per page; setData also uses it as the threshold for deciding that the last
     * page has been reached.
     */
    int PAGESIZE = 50;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        //初始化布局
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);

        mAdapter = new OrderListRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        // The loading layout shows until the first response arrives; onFinish then swaps in the
        // empty-orders layout for when the list has no rows.
        mAdapter.setEmptyView(R.layout.layout_loading);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailActivity.startOrderDetailActivity(getActivity(),mAdapter.getItem(position).id + "");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.cancelOrder){
                    // Cancelling is delegated to the host and works only when the host is an
                    // OrderListActivity; in any other host the tap does nothing.
                    if(getActivity() instanceof OrderListActivity){
                        ((OrderListActivity)getActivity()).cancelOrder(""+mAdapter.getItem(position).id);
                    }
                }
                // Payment is started with the order's sn and total price, not its id.
                if(view.getId()==R.id.payNow){
                    //选择支付方式
                    ConfirmPayActivity.startConfirmPayActivity(getActivity(),mAdapter.getItem(position).sn,mAdapter.getItem(position).total_price);
                }
                if(view.getId()==R.id.viewComment){
                    //查看评论
                    OrderEvaluateListActivity.startOrderEvaluateListActivity(getActivity(),mAdapter.getItem(position).id+"");
                }
                if(view.getId()==R.id.commentGoods){
                    //评论商品
                    OrderEvaluateActivity.startOrderEvaluateActivity(getActivity(),mAdapter.getItem(position).id+"");
                }

                if(view.getId()==R.id.viewDetail){
                    //查看详情
                    OrderDetailActivity.startOrderDetailActivity(getActivity(),mAdapter.getItem(position).id + "");
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                LogUtils.i("触发加载更多------------");
                // The page is incremented before the request and rolled back on failure, so a
                // retry after a failed load asks for the same page.
                page++;
                getOrderList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getOrderList(true);
            }
        });

        // Initial load of the first page as a refresh.
        page = 1;
        getOrderList(true);

        return view;
    }

    /**
     * Entry point for the host to reload from page 1, discarding any pages already appended.
     */
    public void refreshEvent() {
        page = 1;
        getOrderList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getOrderList(final boolean isRefresh) {

        // Turns load-more off so the adapter does not start a load-more while page 1 is being
        // fetched; both callbacks turn it back on.
        if (isRefresh) {
            mAdapter.setEnableLoadMore(false);
        }

        new Api(this.getActivity()).myOrderList(mOrderType, page + "", PAGESIZE + "", new JsonCallback<OrderListResponse>() {
            @Override
            public void onSuccess(Response<OrderListResponse> response) {
                // Callbacks can arrive after onDestroyView, when the bound views are null, so
                // nothing is touched once the view is gone.
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                List<OrderListResponse.OrderEntity> data = response.body().getData();
                setData(isRefresh, data);
            }

            @Override
            public void onError(Response<OrderListResponse> response) {
                super.onError(response);
                if (getView() == null) return;
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    // Rolls back the page that onLoadMore advanced, since that page was never
                    // loaded.
                    page--;
                    refreshLayout.finishLoadMore();
                    mAdapter.loadMoreFail();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the loading view is replaced whichever way
                // the first request ends.
                mAdapter.setEmptyView(R.layout.layout_empty_orderlist);
            }
        });

    }

    private void setData(boolean isRefresh, List data) {

        // A null body list is treated as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the rows even when the new list is empty or null, clearing what
            // was shown before.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // A full page means more may follow: 50 rows keeps load-more open, 37 rows ends it. When
        // the last page is exactly full, one more load-more returns 0 rows and ends it there.
        if (size < PAGESIZE) {
            // 不足一页说明没有更多数据
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }


    }


}
