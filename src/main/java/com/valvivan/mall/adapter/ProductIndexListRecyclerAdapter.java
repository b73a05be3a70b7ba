/*
 * Fills product rows in list form from the recyclerview_item_product_index_list layout. Each row
 * shows the title, the price behind a yuan sign, and the product picture loaded by Glide.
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
import com.valvivan.mall.entity.entity.ProductEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProductIndexListRecyclerAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    public ProductIndexListRecyclerAdapter(@Nullable List<ProductEntity> data) {
        super(R.layout.recyclerview_item_product_index_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        helper.setText(R.id.title, item.title);
        // String joining turns any price value into text. For example, 99 reads ￥99 and a null
        // price reads ￥null.
        helper.setText(R.id.price, "￥" + item.price);

        // The loading drawable stays in place until the picture arrives, and the error drawable
        // replaces it on failure. Starting a new load on a recycled row's ImageView drops the
        // previous one.
        Glide.with(mContext)
                .load(item.picUrl)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45,0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_square)
                        .error(R.drawable.unable_show_img_for_square)
                        .fitCenter()
                )
                .into((ImageView) helper.getView(R.id.image));
    }
}
