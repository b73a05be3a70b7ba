// Stands in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe); written from the app's calls only.
package com.yanzhenjie.recyclerview.swipe;

/** Called when a menu button is tapped; position is the RecyclerView adapter position of the row. */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
