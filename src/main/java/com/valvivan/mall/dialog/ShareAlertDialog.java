package com.valvivan.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valvivan.mall.R;

/**
 * Bottom sheet offering the share platforms: WeChat friends, WeChat Moments and Weibo.
 */
public class ShareAlertDialog extends Dialog {

    private OnSharePlatformCallback callback;

    public ShareAlertDialog(Context context, OnSharePlatformCallback callback) {
        super(context);
        this.callback = callback;
        init();
    }

    protected void init() {

        Window window = getWindow();

        window.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();

        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;

        window.setAttributes(attributes);

        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    void onCreate() {

        setContentView(R.layout.layout_dialog_share);

        findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onWechat();
                }
            }
        });

        findViewById(R.id.wechatMoment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onWechatMoment();
                }
            }
        });

        findViewById(R.id.weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onWeibo();
                }
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAlertDialog.this.dismiss();
            }
        });
    }

    public interface OnSharePlatformCallback {
        void onWechat();

        void onWechatMoment();

        void onWeibo();
    }
}
