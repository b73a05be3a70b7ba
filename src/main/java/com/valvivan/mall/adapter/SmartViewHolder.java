/*
 * A RecyclerView view holder that turns a tap on its whole row into an
 * AdapterView.OnItemClickListener call. It also offers chainable setters for text, text color and
 * image on child views found by id. The constructor makes the holder the row's click listener and,
 * when the row has no background, gives it the theme's selectableItemBackground while keeping its
 * padding. setPosition stores a fallback position that is used only when the adapter position is
 * unknown at click time.
 */
package com.valvivan.mall.adapter;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Starts as NO_POSITION (-1), so onClick ignores it until setPosition stores a value of 0 or
     * more.
     */
    private int mPosition = RecyclerView.NO_POSITION;
    private final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);
        if (itemView.getBackground() == null) {
            TypedValue typedValue = new TypedValue();

            Resources.Theme theme = itemView.getContext().getTheme();
            int top = itemView.getPaddingTop();
            int bottom = itemView.getPaddingBottom();
            int left = itemView.getPaddingLeft();
            int right = itemView.getPaddingRight();
            // Setting a background can replace the view's padding with the drawable's own padding,
            // which is why the four paddings are read first and restored afterwards. If the theme
            // does not resolve the attribute, no background is set.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                itemView.setBackgroundResource(typedValue.resourceId);
            }
            itemView.setPadding(left, top, right, bottom);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        // getAdapterPosition returns -1 while updates are pending or the holder is detached. In
        // that case the fallback from setPosition is used, and if neither position is valid the
        // tap is dropped. The AdapterView argument is always null, so listeners must not use it.
        int position = getAdapterPosition();
        if (position >= 0) {
            mListener.onItemClick(null, v, position, getItemId());
        } else if (mPosition > RecyclerView.NO_POSITION) {
            mListener.onItemClick(null, v, mPosition, getItemId());
        }
    }

    /**
     * Id 0 stands for the row view itself, so text(0, "x") sets the row's text when the row is a
     * TextView.
     */
    private View findViewById(int id) {
        return id == 0 ? itemView : itemView.findViewById(id);
    }

    // View操作

    public SmartViewHolder text(int id, CharSequence value) {
        // Each setter does nothing when the id finds no view or finds a view of another type, and
        // returns this so calls can be chained.
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    public SmartViewHolder text(int id, @StringRes int res) {
        // Java chooses this overload for any int argument, so a number must be turned into a
        // CharSequence before passing it in order to show it as text.
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(res);
        }
        return this;
    }

    public SmartViewHolder textColorId(int id, @ColorRes int color) {
        // color is a color resource id, resolved through ContextCompat against the view's context;
        // it is not an ARGB value.
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), color));
        }
        return this;
    }

    public SmartViewHolder image(int id, @DrawableRes int resource) {
        View view = findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resource);
        }
        return this;
    }
}
