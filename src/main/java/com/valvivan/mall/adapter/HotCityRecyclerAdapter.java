/*
 * Fills the hot-city list: each ProviderEntity is bound to one item layout that shows only its
 * name. No click handling is set here, so taps are wired by whoever owns the adapter.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.ProviderEntity;

import java.util.List;

public class HotCityRecyclerAdapter extends BaseQuickAdapter<ProviderEntity, BaseViewHolder> {
    public HotCityRecyclerAdapter(@Nullable List<ProviderEntity> data) {
        super(R.layout.recyclerview_item_hot_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProviderEntity item) {
        helper.setText(R.id.cityName, item.name);
    }
}
