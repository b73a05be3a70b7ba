/*
 * Shows the products of one order as rows of title, price, quantity and picture.
 * OrderListRecyclerAdapter builds one of these for each order row and binds it to that row's
 * nested list.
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
import com.valvivan.mall.entity.entity.ProductsEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 为商品列表
 */
public class OrderListProductListRecyclerAdapter extends BaseQuickAdapter<ProductsEntity, BaseViewHolder> {

    public OrderListProductListRecyclerAdapter(@Nullable List<ProductsEntity> data) {
        super(R.layout.recyclerview_item_order_list_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsEntity item) {
        helper.setText(R.id.title, item.title);
        // The price gets a yuan sign, so a price of 12 shows "￥12".
        helper.setText(R.id.price, "￥" + item.price);
        // The picture goes into the view with the image id. The square loading and failure
        // drawables stand in while it loads or on error, and DiskCacheStrategy.ALL caches both the
        // original and the resized image.
        Glide.with(mContext).load(item.picUrl).apply(new RequestOptions().transform(new RoundedCornersTransformation(45, 0)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.img_loading_for_square).error(R.drawable.unable_show_img_for_square).fitCenter()).into((ImageView) helper.getView(R.id.image));
        // A quantity of 2 shows as "X2".
        helper.setText(R.id.count, "X" + item.num);
    }

}
