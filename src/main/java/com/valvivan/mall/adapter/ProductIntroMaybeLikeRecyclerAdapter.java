/*
 * Fills the row of "maybe you like" products on the detail screen with a title, a price and a
 * picture. Unlike the index adapters, the price is shown exactly as the entity holds it, with no
 * currency sign added.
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
import com.valvivan.mall.entity.entity.ProductDetailEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProductIntroMaybeLikeRecyclerAdapter extends BaseQuickAdapter<ProductDetailEntity.LikeEntity, BaseViewHolder> {

    public ProductIntroMaybeLikeRecyclerAdapter(@Nullable List<ProductDetailEntity.LikeEntity> data) {
        super(R.layout.recyclerview_item_goods_detail_maybelike, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.LikeEntity item) {
        helper.setText(R.id.title, item.title);
        // Passed through unchanged, so any currency sign or formatting must already be in
        // item.price.
        helper.setText(R.id.price, item.price);

        // centerCrop fills the square view and trims the overflow, where the fitCenter adapters
        // keep the whole picture. The entity's field here is pic_url.
        Glide.with(mContext)
                .load(item.pic_url)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45,0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_square)
                        .error(R.drawable.unable_show_img_for_square)
                        .centerCrop()
                )
                .into((ImageView) helper.getView(R.id.image));
    }
}
