// Stands in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe); written from the app's calls only.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/** The buttons of one side of a row, in the order they were added. */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
