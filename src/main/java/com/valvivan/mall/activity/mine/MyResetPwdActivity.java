/*
 * Resets the account password using a mobile number, an SMS verification code and a new password.
 * sendVerCodeAction checks the number, disables the send button and requests a "reset" code. On
 * success, countDown starts runnable, which ticks once a second on the shared handler and counts
 * down the field time, showing the seconds left on the button. The button is enabled again when
 * the request fails or when the count reaches zero. resetAction checks all three inputs and calls
 * myReset. ok 1 stores the returned token and closes the screen; ok 2 clears stored login data and
 * opens the login screen.
 */
package com.valvivan.mall.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.MyResetResponse;

/**
 * 修改密码
 */
public class MyResetPwdActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verCode)
    EditText etVerifyCode;
    @BindView(R.id.sendVerCode)
    Button mGetVerCodeBtn;
    /**
     * 正则验证 6到16个字符
     */
    public final static String REGEX_PWD = "^\\w{6,16}$";

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.resetBtn)
    Button resetBtn;

    /**
     * Countdown length in seconds; time is also reset to this value so the next countdown starts
     * full.
     */
    private static final int RETRY_INTERVAL = 60;

    /**
     * Seconds left in the current countdown. It is changed only by runnable.
     */
    private int time = RETRY_INTERVAL;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("修改密码");
    }

    @Override
    public void initView() {

    }

    Handler handler = new Handler();
    /**
     * Each tick decrements first. From time = 60 the first label is 接收中59, and the sixtieth tick,
     * at 60 seconds, brings time to 0, restores the label, enables the button and resets time to
     * 60.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                time--;
                if (time <= 0) {
                    mGetVerCodeBtn.setText(Html.fromHtml("发送验证码"));
                    mGetVerCodeBtn.setEnabled(true);
                    time = RETRY_INTERVAL;
                } else {
                    String html = "接收中" + (time);
                    mGetVerCodeBtn.setText(Html.fromHtml(html));
                    mGetVerCodeBtn.setEnabled(false);
                    // Reposts itself only while time is above zero, so the chain stops by itself.
                    handler.postDelayed(this, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @OnClick({R.id.sendVerCode, R.id.iv_eye, R.id.resetBtn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.sendVerCode:
                sendVerCodeAction();
                break;
            case R.id.iv_eye:
                setPasswordEye();
                break;
            case R.id.resetBtn:
                resetAction();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void sendVerCodeAction() {
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        //手机号码验证
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        // Disabled before the request so repeated taps cannot ask for several codes; both failure
        // branches below enable it again.
        mGetVerCodeBtn.setEnabled(false);
        Api api = new Api(this);
        api.ajaxCode(mobile, "reset", new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("发送成功");


                    countDown();
                } else {
                    mGetVerCodeBtn.setEnabled(true);
                    // Shows the server's own error text.
                    ToastUtils.showShort(response.body().error);
                }
            }

            @Override
            public void onError(Response<BaseSimpleResponse> response) {
                super.onError(response);
                mGetVerCodeBtn.setEnabled(true);
            }
        });
    }

    /**
     * 定时倒数
     */
    private void countDown() {
        // The first tick is delayed one second; the button stays disabled from the send until
        // the countdown ends.
        handler.postDelayed(runnable, 1000);
    }


    /**
     * 显示隐藏密码
     */
    private void setPasswordEye() {
        // Compares the whole input type with the visible-password variation. The else branch sets
        // exactly that value, so taps alternate between hidden and shown.
        if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == etPwd.getInputType()) {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEye.setImageResource(R.drawable.ic_login_pwd_yes);
        } else {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivEye.setImageResource(R.drawable.ic_login_pwd_no);
        }

        // Puts the cursor back at the end of the text after the switch.
        etPwd.setSelection(etPwd.getText().toString().length());
    }

    /**
     * 重置密码
     */
    public void resetAction() {
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        //手机号码验证
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        // Unlike the mobile number, the code and password are not trimmed and are only checked for
        // emptiness.
        String code = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        Api api = new Api(this);
        api.myReset(mobile, pwd, code, new JsonCallback<MyResetResponse>() {
            @Override
            public void onSuccess(Response<MyResetResponse> response) {
                if (response.body().ok == 1) {

                    // Replaces the stored token with the one returned by the reset before the
                    // screen closes.
                    LocalPreference.setToken(response.body().data.token);

                    ToastUtils.showShort("修改密码成功");
                    finish();
                } else if (response.body().ok == 2) {
                    //清除登录信息并跳转登录
                    LocalPreference.clearAllExceptUsername();
                    LoginActivity.startLoginAndCloseSelf(MyResetPwdActivity.this);
                } else {
                    // Any other ok value keeps the screen open and shows the server's error text.
                    ToastUtils.showShort(response.body().error);
                }
            }
        });
    }
}
