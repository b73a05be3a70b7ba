/*
 * A TextView that always reports itself as focused, so focus-dependent behaviour such as marquee
 * scrolling acts as though the view had focus.
 */
package com.valvivan.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

//文字跑马灯
public class AlwaysMarqueeTextView extends TextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true whatever the real focus state is; the three constructors only pass their
     * arguments through to TextView.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
