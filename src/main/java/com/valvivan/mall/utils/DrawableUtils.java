/*
 * Loads a drawable through ContextCompat and makes it the TextView's only compound drawable, on
 * the left or on the right, sized to the drawable's intrinsic bounds.
 */
package com.valvivan.mall.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Puts an icon beside a TextView's text; the other compound drawables are cleared.
 */
public class DrawableUtils {

    public static void setDrawableLeft(Context context, int drawableRes, TextView textView) {
        // Passing null for the other three sides removes any icon set there before; for example, a
        // right icon set earlier disappears.
        textView.setCompoundDrawablesWithIntrinsicBounds(load(context, drawableRes), null, null, null);
    }

    public static void setDrawableRight(Context context, int drawableRes, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, load(context, drawableRes), null);
    }

    private static Drawable load(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
