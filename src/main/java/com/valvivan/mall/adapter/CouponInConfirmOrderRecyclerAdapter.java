/*
 * Lists the coupons that can be chosen while confirming an order. Each CouponEntity shows its cut
 * amount, its minimum-spend condition, its expiry and its applicable region, plus a check image
 * that follows isCheck. The check image is registered as a clickable child, so taps on it reach
 * the host's item-child click listener.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.CouponEntity;

import java.util.List;

public class CouponInConfirmOrderRecyclerAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {


    public CouponInConfirmOrderRecyclerAdapter(@Nullable List<CouponEntity> data) {
        super(R.layout.recyclerview_item_coupon_in_confirmorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {

        helper.setText(R.id.price,item.cut);
        // The full value is placed between the two Chinese label parts, so a full of 100 reads
        // "满100元使用".
        helper.setText(R.id.fullCondition,"满"+item.full+"元使用");
        helper.setText(R.id.start_end_time,"有效期至:"+item.end_time);
        helper.setText(R.id.region,"适用城市:"+item.region);
        ImageView isCheckImg = helper.getView(R.id.isCheck);
        // The image is chosen on every bind, so a recycled row never keeps the check mark of the
        // coupon it showed before.
        if(item.isCheck){
            isCheckImg.setImageResource(R.drawable.ic_check_shopcart_yes);
        }else{
            isCheckImg.setImageResource(R.drawable.ic_check_shopcart_no);
        }
        helper.addOnClickListener(R.id.isCheck);
    }
}
