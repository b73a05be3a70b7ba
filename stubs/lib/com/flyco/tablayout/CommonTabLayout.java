// Stand-in for FlycoTabLayout com.flyco.tablayout.CommonTabLayout, written from the app's calls (MainActivity):
// a row of equal tabs, each a title with its icon above it (selected or unselected icon) and a message badge.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    /**
     * Text colours are fixed here, whereas the library reads them from the tl_textSelectColor and
     * tl_textUnselectColor attributes of the layout XML.
     */
    static final int SELECTED_COLOR = 0xFF333333;
    static final int UNSELECTED_COLOR = 0xFF999999;

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final ArrayList<TextView> titles = new ArrayList<>();
    private final ArrayList<TextView> badges = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    /**
     * The attributes go only to LinearLayout, so the library's tl_ indicator, divider and text
     * settings have no effect here, and no indicator is drawn.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * An empty list leaves the row with no tabs and raises no error, while the library's
     * setTabData throws IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllViews();
        tabs.clear();
        titles.clear();
        badges.clear();
        tabs.addAll(tabEntities);
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            title.setCompoundDrawablePadding(dp(2));
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable round = new GradientDrawable();
            round.setColor(0xFFFF3B30);
            round.setCornerRadius(dp(8));
            badge.setBackground(round);
            badge.setVisibility(View.GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL));

            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
            badges.add(badge);
            setMsgMargin(i, 0, 0);
        }
        if (currentTab >= tabs.size()) currentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabs.get(i);
            TextView title = titles.get(i);
            title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    /** Places the badge of a tab at its icon's top right corner, moved by leftPadding (right) and bottomPadding (down) dp. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position < 0 || position >= badges.size()) return;
        TextView title = titles.get(position);
        int iconWidth = title.getCompoundDrawables()[1] != null ? title.getCompoundDrawables()[1].getIntrinsicWidth() : dp(24);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badges.get(position).getLayoutParams();
        lp.leftMargin = iconWidth / 2 + dp(8 + leftPadding); // centre gravity: the margin shifts right from the middle
        lp.topMargin = dp(4 + bottomPadding);
        badges.get(position).setLayoutParams(lp);
    }

    /** Shows the badge of a tab with the number (99+ above 99). */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= badges.size()) return;
        TextView badge = badges.get(position);
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= badges.size()) return;
        badges.get(position).setVisibility(View.GONE);
    }
}
