package com.valvivan.mall.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvivan.mall.utils.DisplayUtils;

/**
 * Space around the cells of a picture grid: horizontalDp right of each cell and verticalDp below
 * it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(int horizontalDp, int verticalDp) {
        this.horizontal = DisplayUtils.dip2px(horizontalDp);
        this.vertical = DisplayUtils.dip2px(verticalDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to every cell alike: the last column keeps its right space and the last row its
        // bottom space.
        outRect.set(0, 0, horizontal, vertical);
    }
}
