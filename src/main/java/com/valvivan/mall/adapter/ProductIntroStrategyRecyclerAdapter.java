/*
 * Fills the strategy entries on the product detail screen, one per row, with the title, a text
 * summary and the entry's first picture.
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

public class ProductIntroStrategyRecyclerAdapter extends BaseQuickAdapter<ProductDetailEntity.StrategyEntity, BaseViewHolder> {

    public ProductIntroStrategyRecyclerAdapter(@Nullable List<ProductDetailEntity.StrategyEntity> data) {
        super(R.layout.recyclerview_item_goods_detail_strategy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.StrategyEntity item) {
        helper.setText(R.id.title, item.title);
        // The summary is set as a whole; any length limit comes from the layout's TextView, not
        // from this code.
        helper.setText(R.id.summary, item.summary);

        // firstPic is the only picture shown per entry. Glide uses the square loading and error
        // drawables, a 45 px corner radius and fitCenter scaling.
        Glide.with(mContext)
                .load(item.firstPic)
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
