/*
 * Shows a payment-failed screen with a back button, using red for the background, the title bar
 * and the immersion color.
 */
package com.valvivan.mall.activity.order;

import android.os.Bundle;
import android.view.View;

import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.utils.DisplayUtils;

public class PayStatusFailedActivity extends BaseActivity {
    @Override
    public int getBackgroundColor() {
        return DisplayUtils.getColor(R.color.red);
    }

    @Override
    public int getTitleBgColor() {
        return DisplayUtils.getColor(R.color.red);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("支付失败");
    }

    @Override
    public void initView() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pay_status_failed;
    }

    /**
     * Unlike the two overrides above, this returns the color resource id rather than a resolved
     * color.
     */
    @Override
    public int getImmersionColor() {
        return R.color.red;
    }
}
