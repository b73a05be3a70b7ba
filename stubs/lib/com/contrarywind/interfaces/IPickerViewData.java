// Stand-in for com.contrarywind.interfaces.IPickerViewData (Android-PickerView), written from the app's calls.
package com.contrarywind.interfaces;

/** An option that gives the picker the text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
