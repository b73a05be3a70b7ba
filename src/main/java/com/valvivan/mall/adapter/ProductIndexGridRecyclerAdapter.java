/*
 * Fills the cells of a product grid, one product per cell, with the title, the price behind a yuan
 * sign, and the product picture that Glide loads into the image view.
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

public class ProductIndexGridRecyclerAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    public ProductIndexGridRecyclerAdapter(@Nullable List<ProductEntity> data) {
        super(R.layout.recyclerview_item_product_index_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        helper.setText(R.id.title, item.title);
        // The price is joined to the sign as text, so 12.5 reads ￥12.5 and a null price reads
        // ￥null.
        helper.setText(R.id.price, "￥" + item.price);

        // into(view) replaces any earlier request on the same ImageView, so a recycled cell never
        // shows the old product's picture. The corners are rounded with a 45 px radius and no
        // margin. DiskCacheStrategy.ALL keeps both the download and the resized image on disk.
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
