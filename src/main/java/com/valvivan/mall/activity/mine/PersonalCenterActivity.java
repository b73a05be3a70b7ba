/*
 * Personal-center menu with two entries: myinfo opens MyInfoActivity and modifyPwd opens
 * MyResetPwdActivity. The click handling is declared with @OnClick and attached by
 * PersonalCenterActivity_ViewBinding.
 */
package com.valvivan.mall.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseActivity;

public class PersonalCenterActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("个人中心");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.myinfo, R.id.modifyPwd})
    public void onViewClicked(View view) {
        // Both rows share this handler, which chooses the screen by the clicked view's id; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.myinfo:
                //个人信息
                startActivity(MyInfoActivity.class);
                break;
            case R.id.modifyPwd:
                //修改密码
                startActivity(MyResetPwdActivity.class);
                break;
        }
    }
}
