package com.valvivan.mall.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.appName)
    TextView appName;
    @BindView(R.id.version)
    TextView version;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("关于我们");
    }

    @Override
    public void initView() {
        appName.setText(R.string.app_name);
        version.setText("版本 " + AppUtils.getAppVersionName());
    }
}
