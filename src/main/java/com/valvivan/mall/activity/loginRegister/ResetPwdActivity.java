package com.valvivan.mall.activity.loginRegister;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.BaseSimpleResponse;

/**
 * 忘记密码: sets a new password for a mobile number with an SMS code, then goes back to login.
 */
public class ResetPwdActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verCode)
    EditText etVerCode;
    @BindView(R.id.sendVerCode)
    Button sendVerCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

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
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("忘记密码");
    }

    @Override
    public void initView() {
        etMobile.setText(LocalPreference.getUsername());
    }

    @OnClick({R.id.sendVerCode, R.id.resetBtn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.sendVerCode:
                sendVerCodeAction();
                break;
            case R.id.resetBtn:
                resetAction();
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
        new Api(this).ajaxCode(mobile, "reset", new JsonCallback<BaseSimpleResponse>() {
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
     * 重置密码
     */
    public void resetAction() {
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
        new Api(this).reset(mobile, code, pwd, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    LocalPreference.setUsername(mobile);
                    LocalPreference.setPwd(pwd);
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

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
