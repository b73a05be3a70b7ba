/*
 * Shows a bottom sheet with three share-platform buttons and a cancel button, each registered with
 * dismissOnClick. Each platform button's action calls the matching callback method, and nothing is
 * called when no callback was given. Cancel passes a null action.
 */
package com.valvivan.mall.dialog;

import android.content.Context;

import com.valvivan.mall.R;

/**
 * Bottom sheet offering the share platforms: WeChat friends, WeChat Moments and Weibo.
 */
public class ShareAlertDialog extends BottomAlertDialog {

    private OnSharePlatformCallback callback;

    public ShareAlertDialog(Context context, OnSharePlatformCallback callback) {
        super(context);
        this.callback = callback;
        init();
    }

    void onCreate() {

        setContentView(R.layout.layout_dialog_share);

        dismissOnClick(R.id.wechat, () -> {
            if (callback != null) {
                callback.onWechat();
            }
        });

        dismissOnClick(R.id.wechatMoment, () -> {
            if (callback != null) {
                callback.onWechatMoment();
            }
        });

        dismissOnClick(R.id.weibo, () -> {
            if (callback != null) {
                callback.onWeibo();
            }
        });

        dismissOnClick(R.id.cancel, null);
    }

    public interface OnSharePlatformCallback {
        void onWechat();

        void onWechatMoment();

        void onWeibo();
    }
}
