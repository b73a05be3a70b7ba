/*
 * Click listener that remembers the uptime of the last unpaired click and calls onDoubleClick when
 * the next click arrives within DOUBLE_TIMEOUT. A lone click triggers nothing.
 */
package com.valvivan.mall.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Calls onDoubleClick when a second click follows the first within DOUBLE_TIMEOUT ms.
 */
public abstract class SingleDoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_TIMEOUT = 300;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < DOUBLE_TIMEOUT) {
            // Resetting to 0 stops a third quick click from pairing with the second: clicks at 0,
            // 200 and 400 ms give a single double click.
            lastClickTime = 0;
            onDoubleClick(v);
        } else {
            lastClickTime = now;
        }
    }

    public abstract void onDoubleClick(View v);
}
