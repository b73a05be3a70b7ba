/*
 * System settings screen. Taps on the aboutus text are counted by MyClickListener: one tap opens
 * AboutUsActivity and three taps open HackerActivity. Logout sends the server request, clears
 * stored preferences except the username, opens the login screen and finishes. The clearCache and
 * logout clicks are declared with @OnClick and attached by SystemSettingActivity_ViewBinding.
 */
package com.valvivan.mall.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.HackerActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.utils.MyClickListener;

public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.cacheSize)
    TextView cacheSize;
    @BindView(R.id.aboutus)
    TextView aboutus;
    final long[] mHits = new long[2];

    /**
     * A raw touch listener is used instead of a click listener, which is what the
     * ClickableViewAccessibility lint check flags.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("系统设置");
        // The touch events go to MyClickListener, which calls one of the three callbacks depending
        // on how many taps it counted; a double tap has no action.
        aboutus.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                startActivity(AboutUsActivity.class);
            }

            @Override
            public void doubleClick() {
            }

            @Override
            public void threeClick() {
                startActivity(HackerActivity.class);
            }
        }));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initView() {
    }

    public void clearCache() {
    }

    @OnClick({R.id.clearCache, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearCache:
                break;
            case R.id.logout:
                // Ends the session on the server too; the request takes the token before it is
                // cleared below.
                new Api(this).logout(new JsonCallback<BaseSimpleResponse>() {
                    // The response is ignored, and the lines after this call run at once without
                    // waiting for it, so logout completes locally whether or not the request
                    // succeeds.
                    @Override
                    public void onSuccess(Response<BaseSimpleResponse> response) {
                    }
                });
                // The username survives the clear.
                LocalPreference.clearAllExceptUsername();
                LoginActivity.startLoginAndCloseSelf(this);
                // Finishing removes the settings screen so Back does not return to it after
                // logout.
                finish();
                break;
        }
    }
}
