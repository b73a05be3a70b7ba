/*
 * Shows a centred dialog telling a new user that welcome coupons were added to their account, with
 * the coupon total when one is given. The constructor stores the amount, then init removes the
 * title bar, builds the content through onCreate, and sizes the window. The OK button dismisses
 * the dialog.
 */
package com.valvivan.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valvivan.mall.R;
import com.valvivan.mall.utils.DisplayUtils;

/**
 * Tells a newly registered user how much their welcome coupons are worth.
 */
public class NewCouponShowAlertDialog extends Dialog {

    private String couponCutTotal;

    public NewCouponShowAlertDialog(Context context, String couponCutTotal) {
        super(context);
        this.couponCutTotal = couponCutTotal;
        init();
    }

    protected void init() {

        Window window = getWindow();

        // Android requires requestFeature before any content is added, so this has to come before
        // onCreate calls setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();

        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();

        // The width is the screen width less dip2px(80), which leaves a margin at the sides. The
        // height follows the content.
        attributes.width = DisplayUtils.getScreenW() - DisplayUtils.dip2px(80);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER_VERTICAL;

        window.setAttributes(attributes);

        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    void onCreate() {

        setContentView(R.layout.layout_dialog_new_coupon_show);

        TextView text_center = findViewById(R.id.text_center);
        // couponCutTotal may be null when the extra was not put; the total is then left out.
        if (couponCutTotal == null || couponCutTotal.length() == 0) {
            text_center.setText("新人优惠券已放入您的账户");
        } else {
            text_center.setText("价值" + couponCutTotal + "元的新人优惠券已放入您的账户");
        }

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewCouponShowAlertDialog.this.dismiss();
            }
        });
    }
}
