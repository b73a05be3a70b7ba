/*
 * Binds each hot-recommendation entry of the category index response to a row, showing its title
 * in the name view and loading its pic into the img view through MyGlide.simpleLoad, so
 * placeholder, caching and scaling for these rows come from that helper and not from options set
 * in this adapter.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.CategoryIndexResponse;
import com.valvivan.mall.utils.MyGlide;

import java.util.List;

public class CategoryHotGroomRecyclerAdapter extends BaseQuickAdapter<CategoryIndexResponse.CategoryIndexEntity.HotGroomEntity, BaseViewHolder> {


    public CategoryHotGroomRecyclerAdapter(@Nullable List<CategoryIndexResponse.CategoryIndexEntity.HotGroomEntity> data) {
        super(R.layout.recyclerview_item_category_hotgroom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryIndexResponse.CategoryIndexEntity.HotGroomEntity item) {
        MyGlide.simpleLoad(mContext,item.pic,helper.getView(R.id.img));
        helper.setText(R.id.name,item.title);
    }
}
