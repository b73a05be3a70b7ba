/*
 * Shows a two-button confirm dialog with an optional message. Either button dismisses the dialog
 * and then reports to the callback. The constructor runs init, which requests the no-title feature
 * before onCreate sets the content view, and then sizes and centers the window.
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

public class AcceptAnswerAlertDialog extends Dialog {

    private String text;
    private OnAcceptDialogClick callback;

    /**
     * callback may be null; the buttons then only dismiss.
     */
    public AcceptAnswerAlertDialog(Context context, String text, OnAcceptDialogClick callback) {
        super(context);
        this.text = text;
        this.callback = callback;
        init();
    }

    protected void init() {

        Window window = getWindow();

        // requestFeature has to come before setContentView, which is why onCreate is called only
        // after this line.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();

        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();

        // Width is the screen width minus dip2px(80), leaving a side margin; height follows the
        // content.
        attributes.width = DisplayUtils.getScreenW() - DisplayUtils.dip2px(80);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER_VERTICAL;

        window.setAttributes(attributes);

        // A transparent window background means only the layout's own background is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    void onCreate() {

        setContentView(R.layout.layout_accept_ask);

        TextView text_center = findViewById(R.id.text_center2);

        // Null or empty text keeps the message already in the layout.
        if (!TextUtils.isEmpty(text)) {
            text_center.setText(text);
        }

        TextView left = findViewById(R.id.left);
        TextView right = findViewById(R.id.right);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback never sees it
                // still showing.
                AcceptAnswerAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onLeftClick();
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcceptAnswerAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onRightClick();
                }
            }
        });
    }


    public interface OnAcceptDialogClick {
        void onLeftClick();

        void onRightClick();
    }
}
