/*
 * Fills the recently viewed products on the detail screen with a title, a price and a picture. The
 * price is set exactly as the entity holds it, and the picture is cropped to fill its view.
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

public class ProductIntroViewInfoRecyclerAdapter extends BaseQuickAdapter<ProductDetailEntity.ViewInfoEntity, BaseViewHolder> {

    public ProductIntroViewInfoRecyclerAdapter(@Nullable List<ProductDetailEntity.ViewInfoEntity> data) {
        super(R.layout.recyclerview_item_goods_detail_viewinfo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.ViewInfoEntity item) {
        helper.setText(R.id.title, item.title);
        // No currency sign is added here, unlike the index and search adapters, so item.price must
        // already be display text.
        helper.setText(R.id.price, item.price);

        // centerCrop fills the view and trims any overflow. Both download and result are cached on
        // disk, and a reused row's earlier load on this ImageView is dropped.
        Glide.with(mContext)
                .load(item.picUrl)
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
