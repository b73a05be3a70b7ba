/*
 * Reads the display metrics of the application on each call, obtaining the app through utilcode's
 * Utils.getApp. It converts dp to pixels, reports screen width and height, and resolves colour
 * resources through ContextCompat.
 */
package com.valvivan.mall.utils;

import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

/**
 * Sizes and colours from the application's resources.
 */
public class DisplayUtils {

    private static DisplayMetrics metrics() {
        return Utils.getApp().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: at density
        // 2.75, 5 dp is 13.75 px and becomes 14.
        return (int) (dp2px(dp) + 0.5f);
    }

    public static float dp2px(float dp) {
        return dp * metrics().density;
    }

    public static int getScreenW() {
        return metrics().widthPixels;
    }

    public static int getScreenH() {
        return metrics().heightPixels;
    }

    /**
     * The colour value of a colour resource.
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }
}
