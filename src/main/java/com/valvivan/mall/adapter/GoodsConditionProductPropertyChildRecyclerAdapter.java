/*
 * Shows the option values under one product property as labelled chips, with a bordered background
 * for checked values and a gray one otherwise.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.conditionFragment.GoodsConditionFliterFragment;
import com.valvivan.mall.entity.response.ProductPropertyResponse;

import java.util.List;

public class GoodsConditionProductPropertyChildRecyclerAdapter extends BaseQuickAdapter<ProductPropertyResponse.PropertyEntity.PropertyChildEntity, BaseViewHolder> {
    GoodsConditionFliterFragment.OnAdapterCallback callback;
    /**
     * Position of the owning property row in the parent list, fixed when the parent adapter
     * creates this adapter during its bind.
     */
    int parentPos;

    public GoodsConditionProductPropertyChildRecyclerAdapter(@Nullable List<ProductPropertyResponse.PropertyEntity.PropertyChildEntity> data, int parentPos, GoodsConditionFliterFragment.OnAdapterCallback callback) {
        super(R.layout.recyclerview_item_goods_condition_fliter_child, data);
        this.parentPos = parentPos;
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPropertyResponse.PropertyEntity.PropertyChildEntity item) {
        helper.setText(R.id.type, item.name);
        // The background is chosen from isChecked on every bind. After a value's flag changes, the
        // list must be refreshed for the chip to change.
        if (item.isChecked) {
            helper.setBackgroundRes(R.id.type, R.drawable.shape_small_corner_white_bg_blue_stroke);
        } else {
            helper.setBackgroundRes(R.id.type, R.drawable.shape_small_corner_lightgray_bg);
        }
    }
}
