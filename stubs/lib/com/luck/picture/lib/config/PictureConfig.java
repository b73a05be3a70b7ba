// Stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector 2.x), written from the app's calls.
package com.luck.picture.lib.config;

/** Request code and selection modes used with PictureSelector. */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
