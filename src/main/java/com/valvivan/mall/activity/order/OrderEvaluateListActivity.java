/*
 * Shows the reviews already written for one order in a pull-to-refresh list. The order id comes
 * from the starting Intent in onCreate. initView then sets up the RecyclerView and adapter and
 * loads the data once, and each pull repeats the same request. A reply replaces the adapter's
 * whole data set, and tapping the goods row inside an item opens that product's detail page.
 */
package com.valvivan.mall.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.adapter.MyOrderCommentRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyReviewViewResponse;

public class OrderEvaluateListActivity extends BaseActivity {

    public static String ARG_ORDER_ID = "orderID";

    /**
     * Set in onCreate from the intent; null if the extra is missing.
     */
    String orderId;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in initRV, which must run before getReviewView because the reply callback writes
     * into it.
     */
    MyOrderCommentRecyclerAdapter mAdapter;

    public static void startOrderEvaluateListActivity(Context context, String orderID) {
        Intent intent = new Intent(context, OrderEvaluateListActivity.class);
        intent.putExtra(ARG_ORDER_ID, orderID);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("订单评价");
        orderId = getIntent().getStringExtra(ARG_ORDER_ID);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_evaluate_list;
    }

    @Override
    public void initView() {
        initRV();
        // A pull simply reruns the initial load; the refresh indicator is stopped in that
        // request's onFinish.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getReviewView();
            }
        });
        getReviewView();
    }

    public void initRV() {
        // Fixed size tells RecyclerView that item changes do not alter its own dimensions, so it
        // can skip re-measuring itself.
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        // Starts with no data, so the empty-view layout set below stays visible until a reply
        // brings items.
        mAdapter = new MyOrderCommentRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        // Taps on a whole item do nothing; only the goods child view reacts.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.goodsRoot) {
                    // position indexes the adapter's data, so the product opened is the one in the
                    // tapped row.
                    GoodsDetailActivity.startGoodsDetailActivity(OrderEvaluateListActivity.this, mAdapter.getItem(position).product_id);
                }
            }
        });
    }

    public void getReviewView() {
        new Api(this).myReviewView(orderId, new JsonCallback<MyReviewViewResponse>() {
            @Override
            public void onSuccess(Response<MyReviewViewResponse> response) {
                // Replaces rather than appends, so a refresh never duplicates rows.
                mAdapter.setNewData(response.body().getData());
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or error, so the refresh spinner stops either way.
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        });
    }
}
