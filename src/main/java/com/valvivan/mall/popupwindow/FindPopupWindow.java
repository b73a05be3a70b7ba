package com.valvivan.mall.popupwindow;

import android.widget.PopupWindow;

/**
 * Popup of the hot-top screen; the screen only declares a field of this type.
 */
public class FindPopupWindow extends PopupWindow {
}
