/*
 * Lists the products on the order-confirmation screen. Each ProductEntity fills the title, the
 * price with a yuan sign in front, the quantity with an "X" in front, and a rounded-corner picture
 * that Glide loads from picUrl. This adapter uses the square loading and error drawables, where
 * the category adapters use the viewpager ones.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.ConfirmIndexResponse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ConfirmIndexProductListRecyclerAdapter extends BaseQuickAdapter<ConfirmIndexResponse.ConfirmIndexEntity.ProductEntity, BaseViewHolder> {


    public ConfirmIndexProductListRecyclerAdapter(@Nullable List<ConfirmIndexResponse.ConfirmIndexEntity.ProductEntity> data) {
        super(R.layout.recyclerview_item_confirm_index_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmIndexResponse.ConfirmIndexEntity.ProductEntity item) {
        helper.setText(R.id.title,item.title);
        // String concatenation inserts the price as it is, with no rounding or formatting. A price
        // of "12.50" shows as "￥12.50", and a null reference would show as "￥null".
        helper.setText(R.id.price,"￥"+item.price);
        Glide.with(mContext).load(item.picUrl)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_square)
                        .error(R.drawable.unable_show_img_for_square)
                        .fitCenter()
                ).into((ImageView)helper.getView(R.id.image));
        // A num of 3 shows as "X3"; the value is concatenated as it is.
        helper.setText(R.id.count,"X"+item.num);
    }
}
