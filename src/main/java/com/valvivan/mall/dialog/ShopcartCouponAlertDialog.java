/*
 * Shows a bottom sheet, 60% of the screen tall, that lists a cart product's coupons. A tap on a
 * row's claim button goes to getCoupon, which sends the claim request for that coupon. On success
 * it clears the coupon's getFlag and redraws only that row, so the coupon is shown as no longer
 * claimable without reloading the list.
 */
package com.valvivan.mall.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.CouponInShopcartRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.entity.entity.CouponEntity;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.utils.DisplayUtils;

import java.util.List;

/**
 * A cart product's coupons; each one that can still be claimed has a button that claims it.
 */
public class ShopcartCouponAlertDialog extends BottomAlertDialog {

    private List<CouponEntity> couponList;
    private CouponInShopcartRecyclerAdapter mAdapter;

    public ShopcartCouponAlertDialog(Context context, List<CouponEntity> couponList) {
        super(context);
        this.couponList = couponList;
        init();
    }

    @Override
    int height() {
        return (int) (DisplayUtils.getScreenH() * .6);
    }

    void onCreate() {

        setContentView(R.layout.layout_dialog_shopcart_coupon);

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CouponInShopcartRecyclerAdapter(couponList);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on other child views of the row are ignored.
                if (view.getId() == R.id.getShopcartCouponBtn) {
                    getCoupon(position);
                }
            }
        });

        dismissOnClick(R.id.close, null);
    }

    /**
     * 领取优惠券
     */
    public void getCoupon(final int position) {
        final CouponEntity coupon = mAdapter.getItem(position);
        // Nothing is sent when there is no item at that position or the coupon is already marked
        // as not claimable. This means a second tap after a successful claim does nothing.
        if (coupon == null || !coupon.getFlag) {
            return;
        }
        new Api(getContext()).ajaxCartGiveCoupon(coupon.id, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                // Only ok == 1 counts as success. Any other value shows the server's error text
                // instead.
                if (response.body().ok == 1) {
                    ToastUtils.showShort("领取成功");
                    // The flag is updated on the local entity rather than reloaded, so the row's
                    // state depends on this assignment.
                    coupon.getFlag = false;
                    mAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showShort("" + response.body().error);
                }
            }

            @Override
            public void onError(Response<BaseSimpleResponse> response) {
                // The parent handler runs first, then the user sees a short failure toast. The
                // coupon's flag is left unchanged, so the claim can be tried again.
                super.onError(response);
                ToastUtils.showShort("领取失败");
            }
        });
    }
}
