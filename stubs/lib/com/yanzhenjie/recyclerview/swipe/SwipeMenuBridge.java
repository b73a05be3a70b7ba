// Stands in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe); written from the app's calls only.
package com.yanzhenjie.recyclerview.swipe;

/** Handed to the click listener: which button was tapped, and a way to close the open menu. */
public class SwipeMenuBridge {
    private final SwipeMenuRecyclerView recyclerView;
    private final int position;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    /** Index of the tapped button in its menu (0 = first added). */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        recyclerView.closeMenu();
    }
}
