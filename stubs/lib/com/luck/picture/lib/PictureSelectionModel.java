// Stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.x), written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;

/**
 * The pick or capture request. The device does the work: forResult starts Android's image pick
 * (ACTION_GET_CONTENT, several when more than one may be chosen) or camera (ACTION_IMAGE_CAPTURE,
 * writing into a new MediaStore entry) for a result. Grid, preview, crop and compression settings
 * belong to the device's apps and are not passed on.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    /**
     * These settings are ignored. The library applies them in its own gallery, crop and
     * compression screens, which this stub never opens.
     */
    public PictureSelectionModel minSelectNum(int n) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel imageFormat(String suffix) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel sizeMultiplier(float f) { return this; }
    public PictureSelectionModel previewEggs(boolean b) { return this; }
    public PictureSelectionModel enableCrop(boolean b) { return this; }
    public PictureSelectionModel compress(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel cropCompressQuality(int q) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }
    public PictureSelectionModel synOrAsy(boolean b) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }

    public void forResult(int requestCode) {
        Intent intent;
        PictureSelector.pendingCapture = null;
        if (camera) {
            PictureSelector.pendingMax = 1;
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri out = null;
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                out = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                Log.w("PictureSelector", "no MediaStore entry for the capture", e);
            }
            if (out != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                PictureSelector.pendingCapture = out;
            }
        } else {
            PictureSelector.pendingMax = selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // EXTRA_ALLOW_MULTIPLE lets the device app return several images but sets no upper
            // limit, unlike the library's picker, which stops at maxSelectNum.
            if (PictureSelector.pendingMax > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("PictureSelector", "no app on this device handles " + intent.getAction(), e);
        }
    }
}
