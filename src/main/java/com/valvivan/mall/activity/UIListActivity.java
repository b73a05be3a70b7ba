/*
 * Test screen whose buttons open the order confirmation and payment result screens, show a toast,
 * or pop up a layer tied to topRoot. onViewClicked dispatches by view id. The layer built in test
 * uses AnimHelper's top in and out animations over the dialog_bg colour, and the user can dismiss
 * it by tapping outside or pressing back. Views and clicks are wired by
 * UIListActivity_ViewBinding.
 */
package com.valvivan.mall.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.order.ConfirmOrderActivity;
import com.valvivan.mall.activity.order.PayStatusFailedActivity;
import com.valvivan.mall.activity.order.PayStatusSuccessActivity;
import com.valvivan.mall.base.BaseActivity;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class UIListActivity extends BaseActivity
{
    @BindView(R.id.test)
    Button test;
    /**
     * topRoot is the view that the layer shown by test() is attached to.
     */
    @BindView(R.id.topRoot)
    LinearLayout topRoot;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.loginApi)
    Button loginApi;

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_uilist;
    }


    @Override
    public void onCreate(Bundle savedInstanceState, View contentView)
    {
        setTitleBarTitle("测试");
    }

    @Override
    public void initView()
    {

    }

    @OnClick({R.id.test, R.id.orderConfirm, R.id.paySuccess, R.id.payFailed, R.id.loginApi})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // The test button opens the layer, while loginApi only shows a toast.
            case R.id.test:
                test();
                break;
            case R.id.orderConfirm:
                startActivity(ConfirmOrderActivity.class);
                break;
            case R.id.paySuccess:
                startActivity(PayStatusSuccessActivity.class);
                break;
            case R.id.payFailed:
                startActivity(PayStatusFailedActivity.class);
                break;
            case R.id.loginApi:
                ToastUtils.showShort("测试触发");
                break;
        }
    }

    /**
     * Each animation callback passes this value to AnimHelper and also returns it, so the reported
     * duration matches the animation it started.
     */
    private static final long ANIM_DURATION = 350L;

    public void test()
    {
        // Every chained call configures the same builder, and nothing appears until show(). The
        // two cancelable options let a tap outside or the back key dismiss the layer.
        AnyLayer.target(topRoot)
                .direction(AnyLayer.Direction.BOTTOM)
                .contentView(R.layout.layout_dialog_find_category)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new AnyLayer.IAnim()
                {
                    @Override
                    public long inAnim(View content)
                    {
                        AnimHelper.startTopInAnim(content, ANIM_DURATION);
                        return ANIM_DURATION;
                    }

                    @Override
                    public long outAnim(View content)
                    {
                        AnimHelper.startTopOutAnim(content, ANIM_DURATION);
                        return ANIM_DURATION;
                    }
                })
                .show();
    }
}
