/*
 * Shows a success dialog with an optional message and two buttons. Each button dismisses the
 * dialog, then calls onLeftClick or onRightClick on the callback when one was given. The
 * constructor runs init, which requests no title before onCreate sets the layout, then sets the
 * width to the screen width less a margin, wraps the height and centers the window vertically.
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

public class CouponSuccessAlertDialog extends Dialog {

    private String dialogContent;
    private OnCouponAlertDialogClick callback;
    private String left, right;

    /**
     * The callback may be null; the buttons then only close the dialog.
     */
    public CouponSuccessAlertDialog(Context context, String dialogContent, String left, String right, OnCouponAlertDialogClick callback) {
        super(context);
        this.dialogContent = dialogContent;
        this.left = left;
        this.right = right;
        this.callback = callback;
        init();
    }

    protected void init() {

        Window window = getWindow();

        // Has to run before onCreate calls setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();

        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();

        // Screen width minus dip2px(80), so the dialog keeps a margin on both sides.
        attributes.width = DisplayUtils.getScreenW() - DisplayUtils.dip2px(80);
        Float.parseFloat("" + (DisplayUtils.getScreenH() * .6));
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER_VERTICAL;

        window.setAttributes(attributes);

        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    void onCreate() {

        setContentView(R.layout.layout_coupon_dialog_success);

        TextView text_center = findViewById(R.id.text_center);

        // Null or empty content leaves the layout's own message in place.
        if (!TextUtils.isEmpty(dialogContent)) {
            text_center.setText(dialogContent);
        }

        TextView btnLeft = findViewById(R.id.left);
        TextView btnRight = findViewById(R.id.right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the callback on both buttons.
                CouponSuccessAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onLeftClick();
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponSuccessAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onRightClick();
                }
            }
        });


    }

    public interface OnCouponAlertDialogClick {
        void onLeftClick();

        void onRightClick();
    }
}
