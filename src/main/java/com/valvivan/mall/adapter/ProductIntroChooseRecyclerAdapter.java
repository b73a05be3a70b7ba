/*
 * Fills the choice rows on the product detail screen, each with a title, a subtitle and a picture.
 * Glide loads the picture with the viewpager-sized loading and error drawables rather than the
 * square ones.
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

public class ProductIntroChooseRecyclerAdapter extends BaseQuickAdapter<ProductDetailEntity.ChooseEntity, BaseViewHolder> {

    public ProductIntroChooseRecyclerAdapter(@Nullable List<ProductDetailEntity.ChooseEntity> data) {
        super(R.layout.recyclerview_item_goods_detail_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.ChooseEntity item) {
        helper.setText(R.id.title, item.title);
        // Appending an empty string turns sub_title into a String whatever its type, so null shows
        // as "null". If sub_title were an int, setText would otherwise take it as a string
        // resource id.
        helper.setText(R.id.subTitle, item.sub_title + "");

        // Radius 45 px, no margin. Both the original download and the transformed result are
        // cached on disk, and a reused row's old request on this ImageView is replaced.
        Glide.with(mContext)
                .load(item.picUrl)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45,0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .fitCenter()
                )
                .into((ImageView) helper.getView(R.id.image));
    }
}
