/*
 * Shows layout_dialog_choose_image_via at the bottom of the screen. Every one of its three buttons
 * closes the sheet; photo and album then report to the callback, and cancel only closes.
 */
package com.valvivan.mall.dialog;

import android.content.Context;

import com.valvivan.mall.R;

/**
 * Bottom sheet asking whether a picture comes from the camera or the album.
 */
public class ChooseImageViaAlertDialog extends BottomAlertDialog {

    private OnChooseImageViaAlertDialogClick callback;

    public ChooseImageViaAlertDialog(Context context, OnChooseImageViaAlertDialogClick callback) {
        super(context);
        this.callback = callback;
        // init runs onCreate, which wires the buttons, so the callback field is set before it.
        init();
    }

    void onCreate() {

        setContentView(R.layout.layout_dialog_choose_image_via);

        // The lambda reads the callback field at tap time; with a null callback the button only
        // closes the sheet.
        dismissOnClick(R.id.photo, () -> {
            if (callback != null) {
                callback.onPhotoClick();
            }
        });

        dismissOnClick(R.id.album, () -> {
            if (callback != null) {
                callback.onAlbumClick();
            }
        });

        dismissOnClick(R.id.cancel, null);
    }

    public interface OnChooseImageViaAlertDialogClick {
        void onPhotoClick();

        void onAlbumClick();
    }
}
