// Stands in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe); written from the app's calls only.
package com.yanzhenjie.recyclerview.swipe;

/** Builds the menus of one row; the app only fills the right menu. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
