/*
 * Drives the shopping-cart list with one row per cart item. Each row shows a picture, name, price,
 * quantity, a checked or unchecked image and an optional coupon view. convert rebuilds every part
 * of the row from the item on each bind, so recycled rows never keep another item's state. Taps on
 * the row's controls are passed to BaseQuickAdapter's child-click handling.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.CartListResponse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopcartRecyclerAdapter extends BaseQuickAdapter<CartListResponse.CartListEntity.CartItemEntity, BaseViewHolder> {

    /**
     * Carries a product id and a new quantity, both as strings.
     */
    public interface OnShopcartItemCountChangeCallback{
        void onCountChangeCallback(String productId, String count);
    }

    /**
     * Holds the callback given to the constructor. It is public and may be replaced or read by the
     * adapter's owner.
     */
    public OnShopcartItemCountChangeCallback callback;
    public ShopcartRecyclerAdapter(@Nullable List<CartListResponse.CartListEntity.CartItemEntity> data, OnShopcartItemCountChangeCallback callback) {
        super(R.layout.recyclerview_item_shopcart, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartListResponse.CartListEntity.CartItemEntity item) {

        // fitCenter scales the whole picture to fit inside the frame without cropping.
        // Square-style placeholder and error drawables are used, and the rounded corners use
        // radius 45.
        Glide.with(mContext)
                .load(item.productPic)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_square)
                        .error(R.drawable.unable_show_img_for_square)
                        .fitCenter())
                .into((ImageView) helper.getView(R.id.image));

        String name = item.productTitle;
        // Type 2 marks an item as no longer valid: its name gets the "(已失效)" prefix and its tip
        // text is shown. Every other type clears the tip, which is needed so a recycled row does
        // not keep a previous item's tip.
        if(2 == item.type){
            name = "(已失效)" + name;
            helper.setText(R.id.tip, item.tip);
        }else {
            helper.setText(R.id.tip, "");
        }
        helper.setText(R.id.name, name);
        helper.setText(R.id.price, "￥"+item.productPrice);
        // The count is joined to "" to make a string, because setText with a bare int would be
        // read as a string resource id.
        helper.setText(R.id.text_count, ""+item.num);

        ImageView checkbox = helper.getView(R.id.checkbox);
        // Both branches set an image, so a recycled row always matches this item's isChecked.
        if(item.isChecked) {
            checkbox.setImageResource(R.drawable.ic_check_shopcart_yes);
        }else {
            checkbox.setImageResource(R.drawable.ic_check_shopcart_no);
        }

        if(item.showCoupon)
            helper.getView(R.id.coupon).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.coupon).setVisibility(View.GONE);

        // These registrations send taps on the checkbox, image, coupon and the minus and plus
        // buttons to the adapter's item-child click listener with the view id and position. The
        // quantity itself is not changed in this method.
        helper.addOnClickListener(R.id.checkbox);
        helper.addOnClickListener(R.id.image);
        helper.addOnClickListener(R.id.coupon);
        helper.addOnClickListener(R.id.button_sub);
        helper.addOnClickListener(R.id.button_add);

    }
}
