/*
 * Shows the house entries of the category list response as picture rows. For each CateHouseEntity
 * it loads pic into the img view with Glide, requesting a rounded-corner transformation, full disk
 * caching, viewpager loading and error drawables, and fit-centre scaling. Only the image changes
 * from item to item; the rest of the row comes from recyclerview_item_category_house.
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
import com.valvivan.mall.entity.response.CategoryListResponse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CategoryHouseRecyclerAdapter extends BaseQuickAdapter<CategoryListResponse.CategoryListEntity.CateHouseEntity, BaseViewHolder> {


    public CategoryHouseRecyclerAdapter(@Nullable List<CategoryListResponse.CategoryListEntity.CateHouseEntity> data) {
        super(R.layout.recyclerview_item_category_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListResponse.CategoryListEntity.CateHouseEntity item) {
        // RoundedCornersTransformation(45, 0) asks for a 45-pixel corner radius with no margin.
        // fitCenter scales the picture so the whole of it fits inside the view with its aspect
        // ratio kept. Both the placeholder and the error drawable are the viewpager variants used
        // by the other category adapters.
        Glide.with(mContext).load(item.pic)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .fitCenter()
                ).into((ImageView) helper.getView(R.id.img));
    }
}
