/*
 * Reacts to the two buttons of the call confirmation dialog: the left one closes it, and the right
 * one asks for the phone-call runtime permission and then dials a fixed service number through the
 * fragment reached via CallClickListener.
 */
package com.valvivan.mall.fragment.goods;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.valvivan.mall.dialog.CustomAlertDialog;
import com.yanzhenjie.permission.AndPermission;

class CallConfirmListener implements CustomAlertDialog.OnCustomAlertDialogClick {

    final CallClickListener callClick;
    final CustomAlertDialog dialog;

    CallConfirmListener(CallClickListener callClick, CustomAlertDialog dialog) {
        this.callClick = callClick;
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // ACTION_CALL starts the call at once rather than opening the dialer, so CALL_PHONE has to
        // be granted first; on denial only a short toast appears and no call starts.
        AndPermission.with(callClick.fragment.getActivity())
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                    callClick.fragment.startActivity(intent);
                })
                .onDenied(permissions -> ToastUtils.showShort("请允许拨号权限后再试"))
                .start();

    }
}
