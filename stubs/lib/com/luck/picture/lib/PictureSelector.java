// Stand-in for com.luck.picture.lib.PictureSelector (PictureSelector 2.x), written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands picking and taking pictures to the device's apps (see PictureSelectionModel) and reads
 * what they return; previews open in the device's viewer.
 */
public final class PictureSelector {
    /** MediaStore entry the last camera request asked to be written, if any. */
    static Uri pendingCapture;
    /** Most pictures the last request may return. */
    static int pendingMax = 1;
    /** The app's context, for reading what a content Uri holds. */
    static Context context;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        context = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored here, while the library's gallery lists only media of the kind it names.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /**
     * mimeType is ignored here, while the library's camera captures the kind of media it names.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The device's viewer has its own style, so the theme is not used. */
    public PictureSelector themeStyle(int styleRes) {
        return this;
    }

    /** Opens the picture at position in the device's image viewer; nothing when no app can show it. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (position < 0 || position >= medias.size() || medias.get(position).getPath() == null) return;
        String path = medias.get(position).getPath();
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("PictureSelector", "cannot preview " + path, e);
        }
    }

    /**
     * The pictures a pick or capture result holds: its ClipData items or data Uri, else the
     * MediaStore entry the camera was asked to write; at most as many as were asked for.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && pendingCapture != null) uris.add(pendingCapture);
        pendingCapture = null;
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= pendingMax) break;
            LocalMedia media = new LocalMedia();
            media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : copy(uri));
            result.add(media);
        }
        return result;
    }

    /** The app reads a result's path as a file (to upload it), as the library hands it: a content Uri is copied into the cache. */
    private static String copy(Uri uri) {
        if (context == null || !"content".equals(uri.getScheme())) return uri.toString();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
            return uri.toString();
        }
    }
}
