/*
 * Shows the user's coupon list. Each CouponEntity fills the cut amount, the minimum-spend
 * condition, the region, the expiry and the action button's label, which comes from its button
 * text. The entity's type picks the colour of the status strip and the button, and the action
 * button is registered as the clickable child, so taps on it reach the host's item-child click
 * listener. convert reads the views by id from the BaseViewHolder it is given.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.CouponEntity;

import java.util.List;

public class CouponRecyclerAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {


    public CouponRecyclerAdapter(@Nullable List<CouponEntity> data) {
        super(R.layout.recyclerview_item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {

        helper.setText(R.id.price,item.cut);
        helper.setText(R.id.fullCondition,"满"+item.full+"元使用");
        helper.setText(R.id.region,"适用城市:"+item.region);
        helper.setText(R.id.start_end_time,"有效期至:"+item.end_time);
        // The label comes from the server-side button text as it is, so the adapter has no fixed
        // wording for the action.
        helper.setText(R.id.action,item.button);
        LinearLayout couponStatusBg = helper.getView(R.id.couponStatusBg);
        AppCompatButton action = helper.getView(R.id.action);

        // Type 1 gives red, 2 gives blue and 3 gives gray. Any other value, such as 0 or 4, falls
        // back to the same red pair as type 1. The strip and the button are always set together,
        // so a recycled row never mixes two colour schemes.
        if(item.type==1){
            couponStatusBg.setBackgroundResource(R.drawable.bg_coupon_item_left_red);
            action.setBackgroundResource(R.drawable.selector_red_btn);
        }else if(item.type==2){
            couponStatusBg.setBackgroundResource(R.drawable.bg_coupon_item_left_blue);
            action.setBackgroundResource(R.drawable.selector_blue_btn);
        }else if(item.type==3){
            couponStatusBg.setBackgroundResource(R.drawable.bg_coupon_item_left_gray);
            action.setBackgroundResource(R.drawable.selector_gray_btn);
        }else{
            couponStatusBg.setBackgroundResource(R.drawable.bg_coupon_item_left_red);
            action.setBackgroundResource(R.drawable.selector_red_btn);
        }
        helper.addOnClickListener(R.id.action);
    }

    static class CouponViewHolder extends BaseViewHolder {
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.fullCondition)
        TextView fullCondition;
        @BindView(R.id.couponStatusBg)
        LinearLayout couponStatusBg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.region)
        TextView region;
        @BindView(R.id.start_end_time)
        TextView startEndTime;
        @BindView(R.id.action)
        AppCompatButton action;

        CouponViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
