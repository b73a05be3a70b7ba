/*
 * Binds search-result effect-image entries to image cards in a RecyclerView list. BaseQuickAdapter
 * inflates the layout passed to super and calls convert for each bound row. Each card loads picUrl
 * into its ImageView and sets a single title text.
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
import com.valvivan.mall.entity.response.SearchMold3Response;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchMold3RecyclerAdapter extends BaseQuickAdapter<SearchMold3Response.Mold3Entity.EffectImageEntity, BaseViewHolder> {
    public SearchMold3RecyclerAdapter(@Nullable List<SearchMold3Response.Mold3Entity.EffectImageEntity> data) {
        super(R.layout.recyclerview_item_search_result_card_effect_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMold3Response.Mold3Entity.EffectImageEntity item) {
        // The image options match the article cards: radius-45 rounded corners, center crop, full
        // disk caching, and viewpager-style loading and error drawables. Every bind starts a new
        // request into the same ImageView, so a recycled row's old image is replaced rather than
        // left behind.
        Glide.with(mContext)
                .load(item.picUrl)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .centerCrop())
                .into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.title, item.title);

    }
}
