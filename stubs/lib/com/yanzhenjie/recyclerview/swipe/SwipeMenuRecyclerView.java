// Stands in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe); written from the app's calls only.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A RecyclerView whose rows get a right-hand button menu on a swipe to the left.
 *
 * How the menu opens: dispatchTouchEvent watches every touch sequence. ACTION_DOWN notes the row under
 * the finger (and closes a menu that is open). Once an ACTION_MOVE goes left by more than the touch slop
 * and more sideways than up/down, the gesture becomes a swipe: the rest of the RecyclerView (scrolling,
 * the row's own clicks) gets ACTION_CANCEL and sees no more of it. On ACTION_UP, if the finger went left by
 * more than a third of the row's width, the creator's onCreateMenu(leftMenu, rightMenu, adapterPosition)
 * builds the menu and its right menu is shown as a row of buttons in a PopupWindow lying over the right end
 * of the row. The row view itself is not moved or changed. Tapping a button calls
 * listener.onItemClick(bridge, adapterPosition), bridge.getPosition() being the button's index in the menu;
 * bridge.closeMenu() dismisses the popup.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    private float downX, downY;
    private View downChild;
    private boolean swiping;
    private PopupWindow menuWindow;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                closeMenu();
                downX = ev.getX();
                downY = ev.getY();
                downChild = menuCreator == null ? null : findChildViewUnder(downX, downY);
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && downChild != null && -dx > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    if (-dx > downChild.getWidth() / 3f) openMenu(downChild);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void openMenu(View row) {
        final int adapterPosition = getChildAdapterPosition(row);
        if (adapterPosition == NO_POSITION) return;
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        menuCreator.onCreateMenu(leftMenu, rightMenu, adapterPosition);
        // The left menu is built but never shown, while the library opens it on a swipe to the
        // right.
        if (rightMenu.items.isEmpty()) return;

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < rightMenu.items.size(); i++) {
            SwipeMenuItem item = rightMenu.items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.text);
            button.setTextColor(item.textColor);
            button.setBackgroundColor(item.backgroundColor);
            button.setGravity(Gravity.CENTER);
            int height = item.height == ViewGroup.LayoutParams.MATCH_PARENT ? row.getHeight() : item.height;
            bar.addView(button, new LinearLayout.LayoutParams(item.width, height));
            final int menuPosition = i;
            button.setOnClickListener(v -> {
                if (menuItemClickListener != null) {
                    menuItemClickListener.onItemClick(new SwipeMenuBridge(this, menuPosition), adapterPosition);
                }
            });
        }
        bar.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(row.getHeight(), MeasureSpec.AT_MOST));
        int width = bar.getMeasuredWidth();
        int height = bar.getMeasuredHeight();
        menuWindow = new PopupWindow(bar, width, height, false);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setClippingEnabled(false);
        menuWindow.showAsDropDown(row, row.getWidth() - width, -row.getHeight());
    }

    /** Dismisses the open menu, if any. */
    void closeMenu() {
        if (menuWindow != null) {
            menuWindow.dismiss();
            menuWindow = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        closeMenu();
        super.onDetachedFromWindow();
    }
}
