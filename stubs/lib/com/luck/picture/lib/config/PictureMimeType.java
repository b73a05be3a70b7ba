// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x), written from the app's calls.
package com.luck.picture.lib.config;

/** Kinds of media to pick; only images are picked here. */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
