/*
 * Shows the category entries of the find response as name labels. A label is blue when its
 * entity's isCheck is true and mid grey otherwise; the adapter only reads that flag.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.FindResponse;

import java.util.List;

public class FindCategoryGridRecyclerAdapter extends BaseQuickAdapter<FindResponse.FindEntity.CatesEntity, BaseViewHolder> {


    public FindCategoryGridRecyclerAdapter(@Nullable List<FindResponse.FindEntity.CatesEntity> data) {
        super(R.layout.recyclerview_item_find_top_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindResponse.FindEntity.CatesEntity item) {
        helper.setText(R.id.name,item.name);
        // Both branches set a colour, so a recycled label that last showed a checked category does
        // not stay blue after it is bound to an unchecked one.
        if(item.isCheck){
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.blue));
        }else{
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.mid_grey));

        }
    }
}
