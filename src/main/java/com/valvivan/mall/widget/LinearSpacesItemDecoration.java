/*
 * Converts spaceDp to pixels once at construction and adds that offset below every item, the last
 * one included.
 */
package com.valvivan.mall.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvivan.mall.utils.DisplayUtils;

/**
 * Space of spaceDp below every item of a vertical list.
 */
public class LinearSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public LinearSpacesItemDecoration(int spaceDp) {
        this.space = DisplayUtils.dip2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set; at 8 dp and density 2, each item gets 16 px beneath it.
        outRect.set(0, 0, 0, space);
    }
}
