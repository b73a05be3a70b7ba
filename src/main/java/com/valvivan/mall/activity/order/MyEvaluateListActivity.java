/*
 * Lists the current user's reviews and reloads them on pull-to-refresh. initView sets up the
 * adapter and the refresh listener, then loads once. Each load replaces the adapter's data with
 * the server's list and ends the refresh animation whether or not the request succeeded. Tapping
 * the goods area of a review opens that product's detail page.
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
import com.valvivan.mall.adapter.MyCommentRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyReviewViewResponse;

/**
 * 描述:我的评价
 *
 */
public class MyEvaluateListActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created empty in initRV, and getReviewList swaps in the server list each time it succeeds.
     */
    MyCommentRecyclerAdapter mAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_evaluate_list;
    }

    public static void startMyEvaluateListActivity(Context context) {
        Intent intent = new Intent(context, MyEvaluateListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {
        enabledBackButton();
        setTitleBarTitle("我的评价");
    }

    /**
     * initRV must run before the first getReviewList, because the success callback writes into
     * mAdapter.
     */
    @Override
    public void initView() {
        initRV();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getReviewList();
            }
        });
        getReviewList();
    }

    public void initRV() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        // Starts with no data, so the default empty image shows until a load fills the list, and
        // again if the server returns an empty list.
        mAdapter = new MyCommentRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Whole-row taps are left empty, so only the child click below navigates.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the goods area act; the tapped review's product_id is passed to
                // the goods detail screen.
                if (view.getId() == R.id.goodsRoot) {
                    GoodsDetailActivity.startGoodsDetailActivity(MyEvaluateListActivity.this, mAdapter.getItem(position).product_id);
                }
            }
        });
    }


    public void getReviewList() {
        new Api(this).myReviewList(new JsonCallback<MyReviewViewResponse>() {
            @Override
            public void onSuccess(Response<MyReviewViewResponse> response) {
                // An exception while reading the body or setting the data is printed, and the list
                // keeps its previous contents.
                try {
                    mAdapter.setNewData(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after success or error, so the pull-to-refresh indicator
                // stops in both cases.
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        });
    }
}
