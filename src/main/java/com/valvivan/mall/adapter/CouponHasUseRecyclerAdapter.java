/*
 * Binds each CouponEntity to one row of the nouse coupon layout: the cut amount, the full
 * threshold inside a "满…元使用" label, the region and the end time, and makes the row's action button
 * report taps. The nested holder declares the same row views as annotated fields that ButterKnife
 * fills from a given row view.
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

public class CouponHasUseRecyclerAdapter extends BaseQuickAdapter<CouponEntity,BaseViewHolder> {


    public CouponHasUseRecyclerAdapter(@Nullable List<CouponEntity> data) {
        super(R.layout.recyclerview_item_coupon_nouse, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {

        //金额
        helper.setText(R.id.price,item.cut+"");
        //使用条件
        helper.setText(R.id.fullCondition,"满"+item.full+"元使用");
        //适用城市
        helper.setText(R.id.region,"适用城市:"+item.region);
        //有效期
        helper.setText(R.id.start_end_time,"有效期至:"+item.end_time);
        
        
        
        // Registering the action id lets an item-child click listener that the caller sets on this
        // adapter receive taps on that button; without it those taps reach no listener.
        helper.addOnClickListener(R.id.action);




    }

    static class CouponViewHolder extends BaseViewHolder{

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




        /**
         * ButterKnife.bind fills the seven fields from view through the matching ViewBinding, and
         * fails if any of the ids is missing from view.
         */
        CouponViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


}
