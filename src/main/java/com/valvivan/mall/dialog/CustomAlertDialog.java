/*
 * Shows a two-button dialog whose message and button labels come from the constructor. Unlike the
 * other dialogs here, its buttons do not dismiss it, so the listener set through
 * setOnCustomAlertDialogClick must close it when needed. Clicks read the listener field at click
 * time, so it can be set after construction.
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

public class CustomAlertDialog extends Dialog {

    private String left, right;
    private String dialogContent;

    private OnCustomAlertDialogClick onCustomAlertDialogClick;

    public CustomAlertDialog(Context context, String text_center, String btn_left, String btn_right) {
        super(context);
        this.dialogContent = text_center;
        this.left = btn_left;
        this.right = btn_right;
        init();
    }

    /**
     * May be called at any time after construction; the latest listener set wins, and null makes
     * both buttons do nothing.
     */
    public void setOnCustomAlertDialogClick(OnCustomAlertDialogClick onCustomAlertDialogClick) {
        this.onCustomAlertDialogClick = onCustomAlertDialogClick;
    }

    protected void init() {

        Window window = getWindow();

        // Must precede setContentView in onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();

        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();

        // Width is the screen width less dip2px(80); the height wraps the content.
        attributes.width = DisplayUtils.getScreenW() - DisplayUtils.dip2px(80);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER_VERTICAL;

        window.setAttributes(attributes);

        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    void onCreate() {

        setContentView(R.layout.layout_custom_dialog);

        TextView text_center = findViewById(R.id.text_center);

        // Null or empty text keeps the layout's default message.
        if (!TextUtils.isEmpty(dialogContent)) {
            text_center.setText(dialogContent);
        }

        TextView btnLeft = findViewById(R.id.left);
        TextView btnRight = findViewById(R.id.right);

        // Unlike the message, the labels are set without an empty check, so an empty label
        // replaces the layout's button text.
        btnLeft.setText(left);
        btnRight.setText(right);

        // No dismiss here; the dialog stays open after either button unless the listener closes
        // it.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCustomAlertDialogClick != null) {
                    onCustomAlertDialogClick.onLeftClick();
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCustomAlertDialogClick != null) {
                    onCustomAlertDialogClick.onRightClick();
                }
            }
        });


    }

    public interface OnCustomAlertDialogClick {
        void onLeftClick();
        void onRightClick();
    }
}
