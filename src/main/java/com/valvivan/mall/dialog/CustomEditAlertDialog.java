/*
 * Centred dialog with a title, a text field and two buttons. The constructor stores the strings
 * and then runs init. init asks for a window without a title, lets onCreate fill the layout, and
 * then sizes the window. A tap before a listener is set does nothing.
 */
package com.valvivan.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valvivan.mall.R;
import com.valvivan.mall.utils.DisplayUtils;

/**
 * CustomAlertDialog with a text field: both buttons hand the typed text to the callback, which
 * decides when to dismiss.
 */
public class CustomEditAlertDialog extends Dialog {

    private String title, content, hint;
    private String left, right;

    private EditText contentET;

    private OnCustomAlertDialogClick onCustomAlertDialogClick;

    public CustomEditAlertDialog(Context context, String title, String content, String hint, String btn_left, String btn_right) {
        super(context);
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.left = btn_left;
        this.right = btn_right;
        // The strings are set before init, because onCreate reads them at once.
        init();
    }

    public void setOnCustomAlertDialogClick(OnCustomAlertDialogClick onCustomAlertDialogClick) {
        this.onCustomAlertDialogClick = onCustomAlertDialogClick;
    }

    protected void init() {

        Window window = getWindow();

        // requestFeature must come before setContentView in onCreate, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();

        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();

        // The width is the screen's less dip2px(80): if that returns 240 on a 1080-px-wide screen,
        // the dialog is 840 px wide.
        attributes.width = DisplayUtils.getScreenW() - DisplayUtils.dip2px(80);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER_VERTICAL;

        window.setAttributes(attributes);

        // With a transparent window background, only the layout's own background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    void onCreate() {

        setContentView(R.layout.layout_dialog_custom_edit);

        TextView titleTV = findViewById(R.id.title);
        titleTV.setText(title);

        contentET = findViewById(R.id.content);
        contentET.setHint(hint);
        // Preset text gets the cursor after its last character; null or empty content leaves just
        // the hint.
        if (!TextUtils.isEmpty(content)) {
            contentET.setText(content);
            contentET.setSelection(content.length());
        }

        TextView btnLeft = findViewById(R.id.left);
        TextView btnRight = findViewById(R.id.right);

        btnLeft.setText(left);
        btnRight.setText(right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after the dialog is built.
                if (onCustomAlertDialogClick != null) {
                    onCustomAlertDialogClick.onLeftClick(contentET.getText().toString());
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCustomAlertDialogClick != null) {
                    onCustomAlertDialogClick.onRightClick(contentET.getText().toString());
                }
            }
        });
    }

    public interface OnCustomAlertDialogClick {
        void onLeftClick(String content);

        void onRightClick(String content);
    }
}
