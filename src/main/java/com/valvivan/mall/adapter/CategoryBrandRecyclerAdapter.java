/*
 * Renders brand tiles for a category list, one logo loaded by Glide plus its title.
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

public class CategoryBrandRecyclerAdapter extends BaseQuickAdapter<CategoryListResponse.CategoryListEntity.CateBrandEntity, BaseViewHolder> {

    public CategoryBrandRecyclerAdapter(@Nullable List<CategoryListResponse.CategoryListEntity.CateBrandEntity> data) {
        super(R.layout.recyclerview_item_category_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListResponse.CategoryListEntity.CateBrandEntity item) {
        ImageView image = helper.getView(R.id.img);

        // fitCenter scales the logo to fit inside the view while keeping its aspect ratio, so no
        // part is cropped. Loading and failure drawables cover slow or broken links, and full disk
        // caching avoids refetching on rebind.
        Glide.with(mContext)
                .load(item.pic)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .fitCenter())
                .into(image);

        // The entity's title is shown in the name view.
        helper.setText(R.id.name, item.title);

    }
}
