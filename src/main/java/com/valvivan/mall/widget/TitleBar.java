/*
 * Builds three children in the constructor: a back ImageView pinned to the left, a centred
 * single-line white TextView, and a horizontal LinearLayout pinned to the right that addAction
 * fills in call order. The setters only change these children. The subclass of an action decides
 * its view: an ImageAction gets an image, and any other action is treated as a TextAction.
 */
package com.valvivan.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvivan.mall.R;
import com.valvivan.mall.utils.DisplayUtils;

/**
 * The screens' title bar: a back button on the left (hidden until setLeftVisible(true)), the
 * title in the middle and a row of actions (an image or a text each) on the right.
 */
public class TitleBar extends RelativeLayout {

    private ImageView leftView;
    private TextView titleView;
    /**
     * Each addAction appends to the end of this row, so the first action added sits leftmost among
     * the actions.
     */
    private LinearLayout actionsView;

    /**
     * A right-hand button; performAction runs when it is clicked.
     */
    public abstract static class Action {
        public abstract void performAction(View view);
    }

    /**
     * Holds the drawable resource id that addAction shows as the button's image.
     */
    public abstract static class ImageAction extends Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }
    }

    /**
     * Holds the label that addAction shows in white 15 sp text.
     */
    public abstract static class TextAction extends Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A horizontal padding of 12 dp, 24 px at density 2, widens the touch area of the back
        // button.
        int padding = DisplayUtils.dip2px(12);

        leftView = new ImageView(context);
        leftView.setImageResource(R.drawable.core_ic_back);
        leftView.setPadding(padding, 0, padding, 0);
        // GONE rather than INVISIBLE, so the hidden back button takes up no width.
        leftView.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred on the full width of the bar, independent of the widths of the side views.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        actionsView = new LinearLayout(context);
        actionsView.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams actionsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        actionsParams.addRule(ALIGN_PARENT_RIGHT);
        addView(actionsView, actionsParams);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftVisible(boolean visible) {
        leftView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * Adds a button at the right end and returns its view, so the caller can hide or show it.
     */
    public View addAction(final Action action) {
        View view;
        int padding = DisplayUtils.dip2px(12);
        if (action instanceof ImageAction) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(((ImageAction) action).drawable);
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(((TextAction) action).text);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            view = text;
        }
        view.setPadding(padding, 0, padding, 0);
        // The listener captures the action, so performAction receives the clicked view.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // MATCH_PARENT height gives each button the full height of the bar, while its width wraps
        // the content and padding.
        actionsView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }
}
