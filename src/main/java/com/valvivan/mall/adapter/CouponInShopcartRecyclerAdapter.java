/*
 * Lists the coupons that can be claimed in the shopping cart, showing each one's cut amount,
 * minimum-spend condition and expiry. The label and the enabled state of the claim button both
 * follow getFlag.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.CouponEntity;

import java.util.List;

public class CouponInShopcartRecyclerAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {


    public CouponInShopcartRecyclerAdapter(@Nullable List<CouponEntity> data) {
        super(R.layout.recyclerview_item_shopcart_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {

        helper.setText(R.id.price,item.cut);
        helper.setText(R.id.fullCondition,"满"+item.full+"元使用");
        helper.setText(R.id.start_end_time,"有效期至:"+item.end_time);
        TextView getShopcartCouponBtn = helper.getView(R.id.getShopcartCouponBtn);

        // If getFlag is true, the button reads "领券" and stays enabled. If it is false, the button
        // reads "已领取" and is disabled. A disabled view does not perform clicks, so the child-click
        // listener registered below only fires for coupons that can still be claimed.
        if(item.getFlag){
            getShopcartCouponBtn.setText("领券");
        }else{
            getShopcartCouponBtn.setText("已领取");
        }
        getShopcartCouponBtn.setEnabled(item.getFlag);
        helper.addOnClickListener(R.id.getShopcartCouponBtn);
    }
}
