/*
 * Lists contracts: each recyclerview_item_contract row gets the contract's title, its category
 * names and its creation time.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.MyContractResponse;

import java.util.List;

public class MyContractRecyclerAdapter extends BaseQuickAdapter<MyContractResponse.ContractEntity, BaseViewHolder> {

    public MyContractRecyclerAdapter(@Nullable List<MyContractResponse.ContractEntity> data) {
        super(R.layout.recyclerview_item_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContractResponse.ContractEntity item) {
        helper.setText(R.id.title, item.title);
        // The category text comes fully formatted from the entity's getCategoryNameList, and this
        // adapter adds no separators or labels of its own.
        helper.setText(R.id.categoryName, item.getCategoryNameList());
        helper.setText(R.id.createdAt, item.createdAt);

    }
}
