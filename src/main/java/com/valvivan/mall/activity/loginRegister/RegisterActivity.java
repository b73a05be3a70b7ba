package com.valvivan.mall.activity.loginRegister;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.LoginResponse;

/**
 * 注册: mobile, SMS code and password; a successful sign-up logs the user in and opens the main
 * screen, which shows the new user's coupons when the server sent them.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verCode)
    EditText etVerCode;
    @BindView(R.id.sendVerCode)
    Button sendVerCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.agreeCB)
    CheckBox agreeCB;

    public final static String REGEX_PWD = "^\\w{6,16}$";

    private static final int RETRY_INTERVAL = 60;
    private int time = RETRY_INTERVAL;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                sendVerCode.setText("发送验证码");
                sendVerCode.setEnabled(true);
                time = RETRY_INTERVAL;
            } else {
                sendVerCode.setText("接收中" + time);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("注册");
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.sendVerCode, R.id.registerBtn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.sendVerCode:
                sendVerCodeAction();
                break;
            case R.id.registerBtn:
                registerAction();
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerCodeAction() {
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        sendVerCode.setEnabled(false);
        new Api(this).ajaxCode(mobile, "signup", new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("发送成功");
                    sendVerCode.setText("接收中" + time);
                    handler.postDelayed(runnable, 1000);
                } else {
                    sendVerCode.setEnabled(true);
                    ToastUtils.showShort("" + response.body().error);
                }
            }

            @Override
            public void onError(Response<BaseSimpleResponse> response) {
                super.onError(response);
                sendVerCode.setEnabled(true);
                ToastUtils.showShort("发送失败");
            }
        });
    }

    /**
     * 注册
     */
    public void registerAction() {
        final String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        String code = etVerCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        final String pwd = etPwd.getText().toString();
        if (!pwd.matches(REGEX_PWD)) {
            ToastUtils.showShort("请设置6-16位密码");
            return;
        }
        if (!agreeCB.isChecked()) {
            ToastUtils.showShort("请先阅读并同意用户注册协议");
            return;
        }
        new Api(this).signup(mobile, code, pwd, "1", new JsonCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                if (response.body().ok == 1 && response.body().data != null) {
                    final LoginResponse.DataEntity data = response.body().data;
                    LocalPreference.setUsername(mobile);
                    // 不保存密码 (clears one kept by an earlier version)
                    LocalPreference.setPwd("");
                    String uid = "" + data.user_id;
                    LocalPreference.setUid(uid);
                    LocalPreference.setToken(data.token);
                    setAlias("user" + uid);
                    showSuccessDialog("注册成功", new OnSuccessDialogFinishCallback() {
                        @Override
                        public void callback() {
                            MainActivity.startMainActivity(RegisterActivity.this, data.isSend, data.couponCutTotal);
                            finish();
                        }
                    });
                } else {
                    showErrorDialog("" + response.body().error);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
