/*
 * Shows one contract as a header of its main fields above a list of its work orders. onCreate
 * reads the contract id from the "id" extra. initView sets up the list and fetches the detail, and
 * pull-to-refresh fetches it again. A reply whose ok equals 1 is stored in entity, and bindInfo
 * fills the adapter and a newly inflated header from it. Tapping a work order opens its detail
 * screen, and the header's extraList view opens MyContractAddActivity for this contract.
 */
package com.valvivan.mall.activity.mine.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.MyContractWorkOrderRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyContractDetailResponse;

import java.util.List;

public class MyContractDetailActivity extends BaseActivity {

    /**
     * Holds the last reply with ok equal to 1. bindInfo and the extraList click read it, and it
     * stays null until the first such reply.
     */
    MyContractDetailResponse.ContractDetailEntity entity;
    @BindView(R.id.rv)
    RecyclerView rv;
    MyContractWorkOrderRecyclerAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Contract id from the launching Intent, passed unchanged to myContractDetail.
     */
    String id;
    //以下是Header
    View mHeaderView;
    /**
     * Header text views. They are looked up again each time bindInfo inflates a new header.
     */
    TextView nameTV, house_areaTV, sign_timeTV, salesNameTV, supNameTV, categoryTV, amountTV;

    /**
     * The key "id" must match the one read in onCreate.
     */
    public static void startMyContractDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, MyContractDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_contract_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("项目详情");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        rv.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        mAdapter = new MyContractWorkOrderRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyWorkOrderDetailActivity.startMyWorkOrderDetailActivity(MyContractDetailActivity.this, mAdapter.getItem(position).id);
            }
        });
        // Only refresh is handled here. The work-order list is not paged and arrives whole inside
        // the detail reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getContractDetail();
            }
        });
        getContractDetail();
    }

    public void getContractDetail() {
        new Api(this).myContractDetail(id, new JsonCallback<MyContractDetailResponse>() {
            @Override
            public void onSuccess(Response<MyContractDetailResponse> response) {
                // Replies whose ok is not 1 are ignored, so the screen keeps whatever was bound
                // before.
                if (response.body().ok == 1) {
                    entity = response.body().data;
                    bindInfo();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        });
    }

    public void bindInfo() {
        // The work rows are set first. A new header is then inflated with a null parent, filled,
        // and given to setHeaderView, which places it above the rows.
        List<MyContractDetailResponse.ContractDetailEntity.WorkEntity> workList = entity.getWork();
        mAdapter.setNewData(workList);
        mHeaderView = getLayoutInflater().inflate(R.layout.section_contract_detail_header, null);

        nameTV = mHeaderView.findViewById(R.id.name);//合同名称
        house_areaTV = mHeaderView.findViewById(R.id.house_area);//户型 面积
        sign_timeTV = mHeaderView.findViewById(R.id.sign_time);//合同日期
        salesNameTV = mHeaderView.findViewById(R.id.sales);//销售
        supNameTV = mHeaderView.findViewById(R.id.supName);//监理
        categoryTV = mHeaderView.findViewById(R.id.category);//商品别类
        amountTV = mHeaderView.findViewById(R.id.amount);//合同金额

        nameTV.setText(entity.name);
        // House and area are shown on one line, separated by a space.
        house_areaTV.setText(entity.house+" "+entity.area);
        sign_timeTV.setText(entity.sign_time);
        salesNameTV.setText("销售:" + entity.salesName);
        supNameTV.setText("监理:" + entity.supName);
        categoryTV.setText(entity.getCategoryNameList());
        amountTV.setText("合同金额:" + entity.amount);

        mHeaderView.findViewById(R.id.extraList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes entity.id from the reply, not the id field taken from the Intent.
                MyContractAddActivity.startMyContractAddActivity(MyContractDetailActivity.this,""+entity.id);
            }
        });

        mAdapter.setHeaderView(mHeaderView);
    }
}
