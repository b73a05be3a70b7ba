/*
 * Lists product types by name, coloring each entry blue when its isChecked flag is set and black
 * otherwise. A selection change shows only after the data is updated and the row is rebound.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.ProductTypesResponse;

import java.util.List;

public class GoodsConditionProductTypeRecyclerAdapter extends BaseQuickAdapter<ProductTypesResponse.ProductTypeEntity, BaseViewHolder> {

    public GoodsConditionProductTypeRecyclerAdapter(@Nullable List<ProductTypesResponse.ProductTypeEntity> data) {
        super(R.layout.recyclerview_item_goods_condition_product_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypesResponse.ProductTypeEntity item) {
        helper.setText(R.id.type, item.name);
        // Color is reset on every bind, so a recycled row never carries an earlier row's
        // highlight.
        helper.setTextColor(R.id.type, mContext.getResources().getColor(item.isChecked ? R.color.blue : R.color.text_black));
    }
}
