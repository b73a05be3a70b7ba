/*
 * Lists the rows that myContractAdd returns for one contract, paged with pull-to-refresh and
 * load-more. startMyContractAddActivity writes the contract id under ARG_CONTRACT, onCreate reads
 * it, and every page request sends it. initView prepares the list and asks for page 1.
 * getContractAddList calls the server, and setData replaces or appends the rows and uses PAGESIZE
 * to decide whether further pages exist. Refresh resets page to 1, load-more advances it, and a
 * failed load-more steps it back.
 */
package com.valvivan.mall.activity.mine.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.MyContractAddRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyContractAddResponse;

import java.util.List;

public class MyContractAddActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;



    /**
     * Read from the Intent in onCreate and sent with each request. It is null if the extra was not
     * supplied.
     */
    String contractId;
    MyContractAddRecyclerAdapter mAdapter;
    int page = 1;
    int PAGESIZE = 6;
    /**
     * Extra key shared by startMyContractAddActivity and onCreate, so the two must stay in step.
     */
    public static final String ARG_CONTRACT = "contractId";

    /**
     * Builds the Intent with the contract id as a String extra and starts it from the caller's
     * Context.
     */
    public static void startMyContractAddActivity(Context context, String contractId) {
        Intent intent = new Intent(context, MyContractAddActivity.class);
        intent.putExtra(ARG_CONTRACT,contractId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("增项清单");
        contractId = getIntent().getStringExtra(ARG_CONTRACT);
    }

    @Override
    public void initView() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);

        mAdapter = new MyContractAddRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        // A listener is attached but its body is empty, so tapping a row has no effect.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // page is moved back if this request fails, so the next load-more asks for the
                // same page.
                page++;
                getContractAddList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getContractAddList(true);
            }
        });


        page = 1;
        getContractAddList(true);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_contract_add;
    }

    /**
     * A refresh turns load-more off until its reply or error arrives. This stops a load-more from
     * appending to a list that is about to be replaced.
     */
    public void getContractAddList(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(false);
        }
        new Api(this).myContractAdd(contractId,page + "", PAGESIZE + "", new JsonCallback<MyContractAddResponse>() {
            @Override
            public void onSuccess(Response<MyContractAddResponse> response) {
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                List<MyContractAddResponse.ContractAddEntity> list = response.body().getData();
                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<MyContractAddResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();

                } else {
                    // Stepping page back undoes the increment made in onLoadMore, so the next
                    // load-more asks again for the page that failed. A failed refresh needs no
                    // change because page is already 1.
                    page--;
                    mAdapter.loadMoreFail();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * A null list counts as 0 rows. A refresh always replaces the list, and a load-more appends
     * only a non-empty page. With PAGESIZE 6, a reply of 6 rows leaves load-more open and a reply
     * of 5 marks the end. If the last page holds exactly 6 rows, one more request is made, and its
     * empty reply ends paging.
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
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();

        } else {
            refreshLayout.finishLoadMore();
        }
    }

}
