package com.valvivan.mall.activity.loginRegister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.mine.MyResetPwdActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.BaseSimpleResponse;

/**
 * 忘记密码: MyResetPwdActivity's form and SMS code, without a login; the new password goes to
 * Api.reset, then back to login.
 */
public class ResetPwdActivity extends MyResetPwdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("忘记密码");
    }

    @Override
    public void initView() {
        ((EditText) findViewById(R.id.et_mobile)).setText(LocalPreference.getUsername());
    }

    /**
     * 重置密码
     */
    @Override
    public void resetAction() {
        final String mobile = ((EditText) findViewById(R.id.et_mobile)).getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        String code = ((EditText) findViewById(R.id.et_verCode)).getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        final String pwd = ((EditText) findViewById(R.id.et_pwd)).getText().toString();
        if (!pwd.matches(REGEX_PWD)) {
            ToastUtils.showShort("请设置6-16位密码");
            return;
        }
        new Api(this).reset(mobile, code, pwd, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    LocalPreference.setUsername(mobile);
                    // 不保存密码 (clears one kept by an earlier version)
                    LocalPreference.setPwd("");
                    showSuccessDialog("密码已重置", new OnSuccessDialogFinishCallback() {
                        @Override
                        public void callback() {
                            finish();
                        }
                    });
                } else {
                    showErrorDialog("" + response.body().error);
                }
            }
        });
    }
}
