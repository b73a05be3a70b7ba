/*
 * Shows a bottom sheet that lists the order's coupons. Taps on a row or on its child views go
 * through checkCoupon, which edits isCheck directly on the entities passed in. The "no use" button
 * clears every check and reports -1. OK reports the index of the first checked entry. Both buttons
 * dismiss the sheet before they call back.
 */
package com.valvivan.mall.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.CouponInConfirmOrderRecyclerAdapter;
import com.valvivan.mall.entity.entity.CouponEntity;
import com.valvivan.mall.utils.DisplayUtils;

import java.util.List;

/**
 * Lets the buyer pick one of the order's usable coupons, or none. The choice is kept in the
 * entities' isCheck, so the list shows it again the next time it opens; the callback gets the
 * chosen position, or -1 for no coupon.
 */
public class OrderConfirmCouponAlertDialog extends BottomAlertDialog {

    private List<CouponEntity> couponList;
    private OnConfirmCouponClickCallback callback;
    private CouponInConfirmOrderRecyclerAdapter mAdapter;

    public OrderConfirmCouponAlertDialog(Context context, List<CouponEntity> couponList, OnConfirmCouponClickCallback callback) {
        super(context);
        this.couponList = couponList;
        this.callback = callback;
        init();
    }

    @Override
    int height() {
        // The sheet is 60% of the screen height, so a 1920px screen gives (int)(1920 * .6) =
        // 1152px.
        return (int) (DisplayUtils.getScreenH() * .6);
    }

    void onCreate() {

        setContentView(R.layout.layout_dialog_order_confirm_coupon);

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CouponInConfirmOrderRecyclerAdapter(couponList);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkCoupon(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                checkCoupon(position);
            }
        });

        // Closing sends no callback, but taps have already changed isCheck on the shared entities,
        // so those changes stay.
        dismissOnClick(R.id.close, null);

        findViewById(R.id.noUse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCoupon(-1);
                finishWith(-1);
            }
        });

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If nothing is checked, -1 is reported, the same as "no use".
                int checked = -1;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isCheck) {
                        checked = i;
                        break;
                    }
                }
                finishWith(checked);
            }
        });
    }

    /**
     * Checks the coupon at position alone (a second tap unchecks it); -1 clears every check.
     */
    private void checkCoupon(int position) {
        List<CouponEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Take rows 0 to 2 with row 1 checked. Tapping row 1 sets all three to false. Tapping
            // row 2 instead leaves only row 2 true. Passing -1 matches no row, so every row is
            // cleared.
            data.get(i).isCheck = i == position && !data.get(i).isCheck;
        }
        // A full refresh is used because up to two rows change: the row that was checked and the
        // row that is now checked.
        mAdapter.notifyDataSetChanged();
    }

    private void finishWith(int position) {
        // The dialog is dismissed before the callback runs, so the caller acts after the sheet has
        // closed.
        dismiss();
        if (callback != null) {
            callback.onConfirmCouponClickCallback(position);
        }
    }

    public interface OnConfirmCouponClickCallback {
        void onConfirmCouponClickCallback(int position);
    }
}
