/*
 * Draws a category list in which each row shows one CategoryEntity name, styled by that entity's
 * isChecked flag. The adapter only reads the flag, so moving the highlight means changing
 * isChecked on the entities and then refreshing the adapter.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.CategoryResponse;

import java.util.List;

public class CategoryRecyclerAdapter extends BaseQuickAdapter<CategoryResponse.CategoryEntity, BaseViewHolder> {


    public CategoryRecyclerAdapter(@Nullable List<CategoryResponse.CategoryEntity> data) {
        super(R.layout.recyclerview_item_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryResponse.CategoryEntity item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.name);
        // Both branches set the background and the text colour. A recycled row that last showed a
        // checked item therefore never keeps its red stroke or red text after it is bound to an
        // unchecked one.
        if(item.isChecked){
            name.setBackgroundResource(R.drawable.shape_no_corner_white_bg_red_left_stroke);
            name.setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            name.setBackgroundResource(R.drawable.shape_no_corner_lightgray_bg);
            name.setTextColor(mContext.getResources().getColor(R.color.text_gray1));

        }
    }
}
