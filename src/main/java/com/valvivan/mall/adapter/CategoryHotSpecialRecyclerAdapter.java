/*
 * Renders each hot-special entry of the category index response as a picture-only row by loading
 * item.pic with Glide into the row's img view. No text is bound, so the
 * recyclerview_item_category_hotspecial layout supplies everything else in the row.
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

public class CategoryHotSpecialRecyclerAdapter extends BaseQuickAdapter<CategoryIndexResponse.CategoryIndexEntity.HotSpecialEntity, BaseViewHolder> {


    public CategoryHotSpecialRecyclerAdapter(@Nullable List<CategoryIndexResponse.CategoryIndexEntity.HotSpecialEntity> data) {
        super(R.layout.recyclerview_item_category_hotspecial, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryIndexResponse.CategoryIndexEntity.HotSpecialEntity item) {
        // DiskCacheStrategy.ALL keeps both the fetched and the resized image on disk. The
        // viewpager loading drawable shows while fetching, and the unable-to-show drawable shows
        // if the load fails. centerInside scales a large picture down to fit inside the view,
        // keeps its aspect ratio, never enlarges a small one and never crops.
        Glide.with(mContext).load(item.pic)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .centerInside()
                ).into((ImageView) helper.getView(R.id.img));
    }
}
