/*
 * Shows a one-button notice with an optional message; pressing OK dismisses the dialog and then
 * calls onOKClick when a callback was given. The constructor builds and sizes the window through
 * init, which requests no title before onCreate sets the content view.
 */
package com.valvivan.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valvivan.mall.R;
import com.valvivan.mall.utils.DisplayUtils;

public class CouponFailedAlertDialog extends Dialog {

    private String dialogContent;
    private OnCouponAlertDialogClick callback;
    private String ok;

    public CouponFailedAlertDialog(Context context, String dialogContent, String ok, OnCouponAlertDialogClick callback) {
        super(context);
        this.dialogContent = dialogContent;
        this.ok = ok;
        this.callback = callback;
        init();
    }

    protected void init() {

        Window window = getWindow();

        // Must precede setContentView in onCreate, or requestFeature fails.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();

        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();

        // Width is the screen width minus dip2px(80); the height set below wraps the content.
        attributes.width = DisplayUtils.getScreenW() - DisplayUtils.dip2px(80);
        Float.parseFloat("" + (DisplayUtils.getScreenH() * .6));
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER_VERTICAL;

        window.setAttributes(attributes);

        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    void onCreate() {

        setContentView(R.layout.layout_coupon_dialog_failed);

        TextView text_center = findViewById(R.id.text_center);

        // Null or empty content keeps the text already in the layout.
        if (!TextUtils.isEmpty(dialogContent)) {
            text_center.setText(dialogContent);
        }

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and a null callback makes the button only close
                // it.
                CouponFailedAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onOKClick();
                }
            }
        });
    }

    public interface OnCouponAlertDialogClick {
        void onOKClick();
    }
}
