package com.valvivan.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valvivan.mall.R;

/**
 * Bottom sheet asking whether a picture comes from the camera or the album.
 */
public class ChooseImageViaAlertDialog extends Dialog {

    private OnChooseImageViaAlertDialogClick callback;

    public ChooseImageViaAlertDialog(Context context, OnChooseImageViaAlertDialogClick callback) {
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

        setContentView(R.layout.layout_dialog_choose_image_via);

        findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseImageViaAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onPhotoClick();
                }
            }
        });

        findViewById(R.id.album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseImageViaAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onAlbumClick();
                }
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseImageViaAlertDialog.this.dismiss();
            }
        });
    }

    public interface OnChooseImageViaAlertDialogClick {
        void onPhotoClick();

        void onAlbumClick();
    }
}
