/*
 * Lets a user sign in with a mobile number and either a password or an SMS verification code, on
 * one screen whose visible fields switch with isAccountMode. Clicks arrive through onViewClicked,
 * which sends the shared login button to loginAction or loginByCodeAction depending on the mode.
 * Both validate input, call Api, and on success store username, uid and token in LocalPreference
 * before leaving. The onlyFinishSelf flag, read from the launching intent in onCreate, decides
 * whether leaving means returning to the caller (posting RefreshMineInfoEvent after a login) or
 * opening MainActivity. A Handler-driven runnable runs a 60-second countdown on the send-code
 * button after a code is sent.
 */
package com.valvivan.mall.activity.loginRegister;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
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
import com.valvivan.mall.event.RefreshMineInfoEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.accountTip)
    TextView accountTip;
    @BindView(R.id.smsTip)
    TextView smsTip;
    @BindView(R.id.accountMobile)
    EditText accountMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.passwordRoot)
    RelativeLayout passwordRoot;
    @BindView(R.id.et_verCode)
    EditText etVerCode;
    @BindView(R.id.sendVerCode)
    Button sendVerCode;
    @BindView(R.id.verCodeRoot)
    RelativeLayout verCodeRoot;
    @BindView(R.id.accountGotoReset)
    TextView accountGotoReset;
    @BindView(R.id.accountLoginBtn)
    Button accountLoginBtn;
    @BindView(R.id.showSMSLogin)
    TextView showSMSLogin;
    @BindView(R.id.showAccountLogin)
    TextView showAccountLogin;

    /**
     * True only when launched through startLoginAndCloseSelf. It makes skip and successful login
     * finish this screen instead of opening MainActivity, so the user goes back to the screen that
     * started the login.
     */
    boolean onlyFinishSelf = false;

    /**
     * Entry point for screens that need the user to log in and then come back; onCreate reads the
     * extra back under the same key.
     */
    public static void startLoginAndCloseSelf(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("onlyFinishSelf", true);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        // Defaults to false when the extra is missing, so a plain launch ends by opening
        // MainActivity.
        this.onlyFinishSelf = getIntent().getBooleanExtra("onlyFinishSelf", false);
    }

    /**
     * Seconds left in the resend countdown. Using RETRY_INTERVAL before its declaration compiles
     * because it is a static constant, so time starts at 60 and is reset to 60 whenever the
     * countdown ends.
     */
    private int time = RETRY_INTERVAL;
    private static final int RETRY_INTERVAL = 60;
    /**
     * Created on the thread that builds the activity, which is the main thread, so the runnable it
     * posts may update sendVerCode directly.
     */
    Handler handler = new Handler();
    /**
     * One countdown tick: each run decrements time and, while time is above zero, shows the
     * remaining seconds, keeps the button disabled and reposts itself one second later. Starting
     * from 60, the first run shows 59 and the sixtieth reaches 0, which restores the send label,
     * re-enables the button and resets time for the next send.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                time--;
                LogUtils.i("time = " + time);
                if (time <= 0) {
                    sendVerCode.setText(Html.fromHtml("发送验证码"));
                    sendVerCode.setEnabled(true);
                    time = RETRY_INTERVAL;
                } else {
                    String text = "接收中" + time;
                    sendVerCode.setText(Html.fromHtml(text));
                    sendVerCode.setEnabled(false);
                    handler.postDelayed(this, 1000);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void initView() {
        // Forcing false before toggling makes the toggle take its else branch, so the screen opens
        // in password mode whatever the field's initializer says.
        isAccountMode = false;
        toggleAccountOrSMS();
        // Only the mobile number is restored; the password is not kept, the token keeps the session.
        String username = LocalPreference.getUsername();
        accountMobile.setText(username);
    }


    @OnClick({R.id.gotoRegister, R.id.accountTip, R.id.smsTip, R.id.iv_eye, R.id.sendVerCode, R.id.accountGotoReset, R.id.accountLoginBtn, R.id.showSMSLogin, R.id.showAccountLogin, R.id.skipLogin})
    public void onViewClicked(View view) {
        // accountTip and smsTip are routed to this handler but have no case, so clicks on them do
        // nothing.
        switch (view.getId()) {
            case R.id.gotoRegister:
                startActivity(RegisterActivity.class);
                break;
            case R.id.iv_eye:
                setPasswordEye();
                break;
            case R.id.sendVerCode:
                setVerCodeAction();
                break;
            case R.id.accountGotoReset:
                startActivity(ResetPwdActivity.class);
                break;
            case R.id.accountLoginBtn:
                // The same button serves both modes; isAccountMode, kept by toggleAccountOrSMS,
                // picks password login or code login.
                if (isAccountMode) {
                    loginAction();
                } else {
                    loginByCodeAction();
                }
                break;
            // Only one of showSMSLogin and showAccountLogin is visible at a time, so both can
            // simply flip the mode.
            case R.id.showSMSLogin:
                toggleAccountOrSMS();
                break;
            case R.id.showAccountLogin:
                toggleAccountOrSMS();
                break;
            case R.id.skipLogin:
                skipLoginAction();
                break;
        }
    }


    public void skipLoginAction() {
        // When called back from another screen, just close and return to it; otherwise open
        // MainActivity and then close this screen.
        if(onlyFinishSelf){
            finish();
            return;
        }
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * 密码可见不可见的切换
     */
    private void setPasswordEye() {
        // Any input type other than exactly the visible-password value counts as hidden, so the
        // first tap reveals the password and the next hides it again; the eye icon follows the
        // state.
        if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == etPassword.getInputType()) {//切换为密码不可见的类型
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);//输入类型改为密码不可见
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//使文本框之前输入的文本变为通用的密码样式
            ivEye.setImageResource(R.drawable.ic_login_pwd_yes);
        } else {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivEye.setImageResource(R.drawable.ic_login_pwd_no);
        }
        etPassword.setSelection(etPassword.getText().toString().length());//将光标移至文字末尾
    }

    /**
     * 发送验证码
     */

    public void setVerCodeAction() {
        // The number is trimmed before the empty check and the exact-mobile regex, so surrounding
        // spaces neither block the check nor reach the request.
        String mobile = accountMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        // The second argument "login" is sent along with the number. The countdown starts only in
        // onSuccess, so this code leaves the button enabled unless the send succeeds.
        new Api(this).ajaxCode(mobile, "login", new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                ToastUtils.showShort("发送成功");
                countDown();
            }
        });
    }


    private void countDown() {
        // Schedules the first tick one second later; from then on the runnable reposts itself
        // until time reaches zero.
        handler.postDelayed(runnable, 1000);
    }


    public void loginAction() {
        final String mobile = accountMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        // Unlike the mobile number, the password is not trimmed, so leading or trailing spaces are
        // sent as typed; only an empty field is rejected.
        final String pwd = etPassword.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        new Api(this).login(mobile, pwd, new JsonCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                LogUtils.i("登录返回---" + response.body().ok);
                // ok == 1 is the only value treated as success; any other value shows the server's
                // error text in a dialog.
                if (response.body().ok == 1) {
                    LocalPreference.setUsername(mobile);
                    // 不保存密码 (clears one kept by an earlier version)
                    LocalPreference.setPwd("");
                    // Concatenating with an empty string turns user_id into text, so a user_id of
                    // 42 is stored as "42" and the alias becomes "user42".
                    String uid = "" + response.body().data.user_id;
                    String token = response.body().data.token;
                    LocalPreference.setUid(uid);
                    LocalPreference.setToken(token);
                    setAlias("user" + uid);
                    // Navigation waits until the success dialog finishes. With onlyFinishSelf set,
                    // RefreshMineInfoEvent is posted before finishing so subscribers can reload
                    // user info for the screen being returned to.
                    showSuccessDialog("登录成功", new OnSuccessDialogFinishCallback() {
                        @Override
                        public void callback() {
                            if (onlyFinishSelf) {
                                EventBus.getDefault().post(new RefreshMineInfoEvent());
                                finish();
                                return;
                            }
                            startActivity(MainActivity.class);
                            finish();
                        }
                    });
                } else {
                    String error = response.body().error;
                    showErrorDialog(error);
                }
            }
        });
    }

    /**
     * Follows the same flow as loginAction, but the second credential is the SMS code from
     * etVerCode and the request goes to loginByCode. Success stores the same username, uid and
     * token and navigates the same way.
     */
    public void loginByCodeAction() {
        final String mobile = accountMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        // The code is checked only for being empty and is sent untrimmed.
        final String verCode = etVerCode.getText().toString();
        if (TextUtils.isEmpty(verCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        new Api(this).loginByCode(mobile, verCode, new JsonCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                LogUtils.i("登录返回---" + response.body().ok);
                if (response.body().ok == 1) {
                    LocalPreference.setUsername(mobile);
                    String uid = "" + response.body().data.user_id;
                    String token = response.body().data.token;
                    LocalPreference.setUid(uid);
                    LocalPreference.setToken(token);
                    setAlias("user" + uid);
                    showSuccessDialog("登录成功", new OnSuccessDialogFinishCallback() {
                        @Override
                        public void callback() {
                            if (onlyFinishSelf) {
                                EventBus.getDefault().post(new RefreshMineInfoEvent());
                                finish();
                                return;
                            }
                            startActivity(MainActivity.class);
                            finish();
                        }
                    });
                } else {
                    String error = response.body().error;
                    showErrorDialog(error);
                }
            }
        });
    }


    /**
     * initView overwrites this value before the user sees the screen; afterwards true means
     * password mode and false means SMS-code mode.
     */
    boolean isAccountMode = true;

    /**
     * Flips isAccountMode and shows the matching group. Password mode shows accountTip, the
     * password row, the reset link and the switch to SMS; code mode shows smsTip, the code row and
     * the switch back. Each view gets the opposite visibility in the two branches, so exactly one
     * group is on screen.
     */
    public void toggleAccountOrSMS() {
        if (isAccountMode) {
            isAccountMode = false;
            accountTip.setVisibility(View.GONE);
            smsTip.setVisibility(View.VISIBLE);
            passwordRoot.setVisibility(View.GONE);
            verCodeRoot.setVisibility(View.VISIBLE);
            accountGotoReset.setVisibility(View.GONE);
            showSMSLogin.setVisibility(View.GONE);
            showAccountLogin.setVisibility(View.VISIBLE);
        } else {
            isAccountMode = true;
            accountTip.setVisibility(View.VISIBLE);
            smsTip.setVisibility(View.GONE);
            passwordRoot.setVisibility(View.VISIBLE);
            verCodeRoot.setVisibility(View.GONE);
            accountGotoReset.setVisibility(View.VISIBLE);
            showSMSLogin.setVisibility(View.VISIBLE);
            showAccountLogin.setVisibility(View.GONE);
        }
    }


}
