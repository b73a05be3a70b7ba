/*
 * Shows a contract's work orders, one recyclerview_item_workorder row per WorkEntity, through a
 * ButterKnife-bound holder with six text views. convert writes the order name, then foreman (工长),
 * supervisor (监理) and construction node (施工节点) with their labels, then the creation time and the
 * task. Every view is set on every bind, so a recycled row carries nothing over from its previous
 * item.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.MyContractDetailResponse;

import java.util.List;

public class MyContractWorkOrderRecyclerAdapter extends BaseQuickAdapter<MyContractDetailResponse.ContractDetailEntity.WorkEntity, MyContractWorkOrderRecyclerAdapter.MyContractWorkOrderViewHolder> {

    public MyContractWorkOrderRecyclerAdapter(@Nullable List<MyContractDetailResponse.ContractDetailEntity.WorkEntity> data) {
        super(R.layout.recyclerview_item_workorder, data);
    }

    @Override
    protected void convert(MyContractWorkOrderViewHolder helper, MyContractDetailResponse.ContractDetailEntity.WorkEntity item) {
        // Although the view id mentions userName, only item.name is written here.
        helper.nameAndUserName.setText(item.name);
        // String concatenation turns a null workerName into the text "工长:null" rather than
        // throwing. The two lines below behave the same way.
        helper.workerName.setText("工长:" + item.workerName);
        helper.supName.setText("监理:" + item.supName);
        helper.node.setText("施工节点:" + item.node);
        helper.createdAt.setText(item.created_at);
        helper.task.setText(item.task);
    }

    /**
     * The adapter creates this holder for each inflated row. ButterKnife.bind then fills the
     * fields, which convert reads directly instead of looking views up by id each time.
     */
    static class MyContractWorkOrderViewHolder extends BaseViewHolder {
        @BindView(R.id.name_and_userName)
        TextView nameAndUserName;
        @BindView(R.id.workerName)
        TextView workerName;
        @BindView(R.id.supName)
        TextView supName;
        @BindView(R.id.node)
        TextView node;
        @BindView(R.id.created_at)
        TextView createdAt;
        @BindView(R.id.task)
        TextView task;

        MyContractWorkOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
