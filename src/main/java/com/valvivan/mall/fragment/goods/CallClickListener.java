/*
 * Handles taps on the fragment's call label by showing a confirmation dialog, whose two buttons go
 * to a CallConfirmListener that holds this listener and the dialog.
 */
package com.valvivan.mall.fragment.goods;

import android.view.View;

import com.valvivan.mall.dialog.CustomAlertDialog;

class CallClickListener implements View.OnClickListener {

    final GoodsIntroFragment fragment;

    CallClickListener(GoodsIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CustomAlertDialog dialog = new CustomAlertDialog(fragment.getActivity(), "是否拨打4000-000-000?", "取消", "确认");
        // The dialog is passed along so the cancel button can dismiss it.
        dialog.setOnCustomAlertDialogClick(new CallConfirmListener(this, dialog));
        dialog.show();
    }
}
