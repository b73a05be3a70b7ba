// Stands in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe); written from the app's calls only.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

/** One menu button: text, text colour, background colour and size in pixels (or MATCH_PARENT for the row's height). */
public class SwipeMenuItem {
    private final Context context;
    String text;
    int textColor = Color.WHITE;
    int backgroundColor = Color.TRANSPARENT;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setTextColorResource(int colorRes) {
        textColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }
}
