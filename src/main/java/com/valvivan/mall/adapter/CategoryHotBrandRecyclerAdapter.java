/*
 * Renders hot-brand tiles on the category index, each with a Glide-loaded picture and title.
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
import com.valvivan.mall.entity.response.CategoryIndexResponse;

import java.util.List;

public class CategoryHotBrandRecyclerAdapter extends BaseQuickAdapter<CategoryIndexResponse.CategoryIndexEntity.HotBrandEntity, BaseViewHolder> {

    public CategoryHotBrandRecyclerAdapter(@Nullable List<CategoryIndexResponse.CategoryIndexEntity.HotBrandEntity> data) {
        super(R.layout.recyclerview_item_category_hotbrand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryIndexResponse.CategoryIndexEntity.HotBrandEntity item) {
        ImageView image = helper.getView(R.id.img);

        // There is no rounded-corner transform here. centerCrop fills the view and trims the
        // overflow, and disk caching of both source and result spares refetches when rows are
        // rebound.
        Glide.with(mContext)
                .load(item.pic)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .centerCrop())
                .into(image);

        // The entity's title field fills the name view.
        helper.setText(R.id.name, item.title);

    }
}
