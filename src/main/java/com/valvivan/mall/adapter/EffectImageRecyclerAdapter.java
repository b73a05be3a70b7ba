/*
 * Binds effect-image entries to cards that show the title text and a picture Glide loads from
 * picUrl. The request asks for rounded corners, centre cropping, full disk caching, viewpager
 * loading and error drawables, and a 300-millisecond cross-fade when the picture arrives.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.EffectImageAndProjectEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EffectImageRecyclerAdapter extends BaseQuickAdapter<EffectImageAndProjectEntity, BaseViewHolder> {

    public EffectImageRecyclerAdapter(@Nullable List<EffectImageAndProjectEntity> data) {
        super(R.layout.recyclerview_item_home_effect_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EffectImageAndProjectEntity item) {
        helper.setText(R.id.title,item.title);
        // Glide.with(mContext) ties the request to that context's lifecycle. Starting a new load
        // into a recycled ImageView replaces the request that view had before, so fast scrolling
        // does not leave an earlier card's picture in a reused row.
        Glide.with(mContext).load(item.picUrl)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .centerCrop()
                )
                .transition(DrawableTransitionOptions
                        .with(new DrawableCrossFadeFactory.Builder(300)
                                .setCrossFadeEnabled(true).build()))
                .into((ImageView) helper.getView(R.id.image));
    }
}
