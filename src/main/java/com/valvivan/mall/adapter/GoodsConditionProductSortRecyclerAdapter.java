/*
 * Renders sort options as labelled entries, coloring the checked one blue and adding a direction
 * arrow only to the price option.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.ProductSortResponse;

import java.util.List;

public class GoodsConditionProductSortRecyclerAdapter extends BaseQuickAdapter<ProductSortResponse.ProductSortEntity, BaseViewHolder> {
    public GoodsConditionProductSortRecyclerAdapter(@Nullable List<ProductSortResponse.ProductSortEntity> data) {
        super(R.layout.recyclerview_item_goods_condition_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSortResponse.ProductSortEntity item) {
        helper.setText(R.id.sortText, item.name);
        ImageView priceSortTag = helper.getView(R.id.priceSortTag);
        // Only the entry whose name equals the price label gets the arrow; every other entry hides
        // it, so a recycled view does not keep it.
        if ("价格".equals(item.name)) {
            priceSortTag.setVisibility(View.VISIBLE);
            // The icon is inverted from the flag: isPriceDesc false shows the descending icon, and
            // true shows the ascending one.
            priceSortTag.setImageResource(!item.isPriceDesc ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc);
        } else {
            priceSortTag.setVisibility(View.GONE);
        }
        // Color is set on each bind from isChecked, so only entries flagged checked render blue.
        helper.setTextColor(R.id.sortText, mContext.getResources().getColor(item.isChecked ? R.color.blue : R.color.text_black));
    }
}
