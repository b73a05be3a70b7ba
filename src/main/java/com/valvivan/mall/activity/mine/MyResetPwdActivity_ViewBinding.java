/*
 * Connects MyResetPwdActivity to its layout. The constructor finds the mobile, code and password
 * inputs, the send-code button, the eye icon and the reset button, and writes them into the
 * activity's fields. The three clickable views are also kept in local fields and given debounced
 * listeners that forward to onViewClicked. unbind clears the six activity fields and the three
 * listeners, and may run only once.
 */
package com.valvivan.mall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class MyResetPwdActivity_ViewBinding implements Unbinder {
    private MyResetPwdActivity target;

    private View viewSendVerCode;
    private View viewIv_eye;
    private View viewResetBtn;

    @UiThread
    public MyResetPwdActivity_ViewBinding(MyResetPwdActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyResetPwdActivity_ViewBinding(final MyResetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verCode, "field 'etVerifyCode'", EditText.class);
        // A view that is both a field and a click target is looked up once. castView then checks
        // its type, and the message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.sendVerCode, "field 'mGetVerCodeBtn' and method 'onViewClicked'");
        target.mGetVerCodeBtn = Utils.castView(view, R.id.sendVerCode, "field 'mGetVerCodeBtn'", Button.class);
        viewSendVerCode = view;
        // The debouncing listener ignores a click that arrives before the previous one is handled,
        // so a double tap does not send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        viewIv_eye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'onViewClicked'");
        target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", Button.class);
        viewResetBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyResetPwdActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etVerifyCode = null;
        target.mGetVerCodeBtn = null;
        target.etPwd = null;
        target.ivEye = null;
        target.resetBtn = null;

        // The view fields keep each clickable view reachable here, so its listener can be removed
        // even though the activity's own fields were cleared above.
        viewSendVerCode.setOnClickListener(null);
        viewSendVerCode = null;
        viewIv_eye.setOnClickListener(null);
        viewIv_eye = null;
        viewResetBtn.setOnClickListener(null);
        viewResetBtn = null;
    }
}
