package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.CouponEntity;

import java.util.List;

/**
 * Adapter for coupon rows using the hasuse item layout. Calling setMode(1) hides the tubiao icon on
 * rows bound after that.
 */
public class CouponHasHasUseRecyclerAdapter extends BaseQuickAdapter<CouponEntity,BaseViewHolder> {


    int mode=0;//1时隐藏图标
    public CouponHasHasUseRecyclerAdapter(@Nullable List<CouponEntity> data) {
        super(R.layout.recyclerview_item_coupon_hasuse, data);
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

        // Both branches set visibility explicitly because recycled holders keep the state left by
        // their previous row.
        if (mode==1){
            helper.setVisible(R.id.tubiao,false);
        }else {
            helper.setVisible(R.id.tubiao,true);
        }
    }
    /**
     * Any value other than 1 shows the icon again.
     */
    public void setMode(int mode){
        this.mode=mode;
    }
}
