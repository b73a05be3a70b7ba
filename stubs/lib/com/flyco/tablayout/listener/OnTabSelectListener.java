// Stand-in for FlycoTabLayout com.flyco.tablayout.listener.OnTabSelectListener, written from the app's calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was clicked. */
    void onTabSelect(int position);

    /** The current tab was clicked again. */
    void onTabReselect(int position);
}
