/*
 * Shows coupons in one style for the whole list, chosen by the type string given to the
 * constructor. With an empty type the action button shows, the used flag hides and the background
 * is blue. "used" hides the action, shows the used flag and turns the background gray. "invalid"
 * hides both views on gray. The discount, the threshold, the region and the end date are written
 * for every type.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.CouponEntity;

import java.util.List;

public class MyCouponRecyclerAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    /**
     * Set once in the constructor, so every row of one adapter gets the same styling branch.
     */
    String type;

    public MyCouponRecyclerAdapter(String type, @Nullable List<CouponEntity> data) {
        super(R.layout.recyclerview_item_coupon_mine_alltype, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        // Concatenating with "" turns cut into a String, so a cut of 20 shows as "20".
        helper.setText(R.id.price, "" + item.cut);
        // 满…元使用 reads as usable from a spend of the given amount, so full = 100 shows 满100元使用.
        helper.setText(R.id.fullCondition, "满" + item.full + "元使用");
        helper.setText(R.id.region, "适用城市:" + item.region);
        helper.setText(R.id.start_end_time, "有效期至:" + item.end_time);
        LinearLayout view = helper.getView(R.id.couponStatusBg);
        // The three checks are separate ifs. Any other type, including null, matches none, and
        // visibility and background then stay as the layout or an earlier bind left them.
        if ("".equals(type)) {
            // BaseViewHolder.setGone(id, true) makes the view visible and false sets it GONE, so
            // here the action button shows and the used flag hides.
            helper.setGone(R.id.action, true);
            helper.setGone(R.id.usedFlag, false);
            view.setBackgroundResource(R.drawable.bg_coupon_item_left_blue);
        }
        if ("used".equals(type)) {
            helper.setGone(R.id.action, false);
            helper.setGone(R.id.usedFlag, true);
            view.setBackgroundResource(R.drawable.bg_coupon_item_left_gray);

        }
        if ("invalid".equals(type)) {
            helper.setGone(R.id.action, false);
            helper.setGone(R.id.usedFlag, false);

            view.setBackgroundResource(R.drawable.bg_coupon_item_left_gray);
        }
        // Registered for every type, but for "used" and "invalid" the action view is GONE and so
        // cannot be tapped.
        helper.addOnClickListener(R.id.action);
    }
}
