// Stand-in for FlycoTabLayout com.flyco.tablayout.SlidingTabLayout, written from the app's calls: a scrolling row
// of title tabs for a ViewPager, with a line under the current one; it follows the pager and a click pages it.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsLayout;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private int currentTab;

    private final ViewPager.OnPageChangeListener follower = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The underline and the tab text use fixed dark and grey colours here, where the library
        // takes them from tl_ attributes.
        indicatorPaint.setColor(CommonTabLayout.SELECTED_COLOR);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /** Tabs titled by the pager adapter's getPageTitle. */
    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        if (adapter == null) throw new IllegalStateException("ViewPager has no adapter");
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes empty tab text here, while the library calls toString on
            // it and fails.
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(vp, titles);
    }

    /** Tabs titled by the array. */
    public void setViewPager(ViewPager vp, String[] titles) {
        // The number of titles is not checked against the adapter's page count here, while the
        // library throws IllegalStateException when they differ.
        if (viewPager != null) viewPager.removeOnPageChangeListener(follower);
        viewPager = vp;
        vp.addOnPageChangeListener(follower);
        tabsLayout.removeAllViews();
        int pad = dp(12);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(vp.getCurrentItem());
    }

    /** Shows the tab and pages the ViewPager to it. */
    public void setCurrentTab(int currentTab) {
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) viewPager.setCurrentItem(currentTab);
        else selectTab(currentTab);
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == position ? CommonTabLayout.SELECTED_COLOR : CommonTabLayout.UNSELECTED_COLOR);
        }
        final View tab = tabsLayout.getChildAt(position);
        if (tab != null) post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsLayout.getChildAt(currentTab);
        if (tab == null) return;
        int inset = tab.getWidth() / 4;
        canvas.drawRect(tab.getLeft() + inset, getHeight() - dp(2), tab.getRight() - inset, getHeight(), indicatorPaint);
    }
}
