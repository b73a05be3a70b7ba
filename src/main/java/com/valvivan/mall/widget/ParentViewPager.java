package com.valvivan.mall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The outer ViewPager of a screen whose pages hold pagers of their own.
 */
public class ParentViewPager extends ViewPager {

    /**
     * Adds nothing to ViewPager; these two constructors serve creation in code and from XML.
     */
    public ParentViewPager(Context context) {
        super(context);
    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
