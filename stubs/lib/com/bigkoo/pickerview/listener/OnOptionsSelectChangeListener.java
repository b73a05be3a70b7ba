// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener (Android-PickerView), written from the app's calls.
package com.bigkoo.pickerview.listener;

/** Told the current indexes whenever the user turns a column. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
