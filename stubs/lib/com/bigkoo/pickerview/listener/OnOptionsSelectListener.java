// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView), written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen indexes (one per column; 0 for a column not shown) when the user submits. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
