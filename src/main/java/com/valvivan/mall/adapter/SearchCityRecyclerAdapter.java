/*
 * Lists search result entries by name only, one ProviderEntity per row of
 * recyclerview_item_search_city.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.ProviderEntity;

import java.util.List;

public class SearchCityRecyclerAdapter extends BaseQuickAdapter<ProviderEntity, BaseViewHolder> {

    public SearchCityRecyclerAdapter(@Nullable List<ProviderEntity> data) {
        super(R.layout.recyclerview_item_search_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProviderEntity item) {
        // Only name is read from the entity; every other field is ignored.
        helper.setText(R.id.name, item.name);
    }
}
