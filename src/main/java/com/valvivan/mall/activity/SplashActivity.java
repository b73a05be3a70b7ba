/*
 * Launch screen that waits 500 ms and then opens GuideActivity on the first run, clearing the
 * first-run flag, or AdActivity otherwise, before finishing itself. initView starts that timer,
 * and immersionAction makes the screen full screen with no title bar.
 */
package com.valvivan.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;

public class SplashActivity extends BaseActivity
{

    @Override
    public void immersionAction()
    {
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .fullScreen(true)
                .init();
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_splash;
    }

    @Override
    public boolean showTitleBar()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView)
    {
    }

    @Override
    public void initView()
    {
        normalLogic();
    }

    // 正常启动逻辑
    public void normalLogic()
    {
        // The Handler is created without a looper argument, so it is bound to the calling thread's
        // looper and the runnable runs on the thread that called normalLogic.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (LocalPreference.getIsFirstIntro())
                {
                    // The flag is cleared before navigating, so the guide appears only once even
                    // if the user leaves it early.
                    LocalPreference.setIsFirstIntro(false);
                    startActivity(GuideActivity.class);
                }
                else
                    startActivity(AdActivity.class);
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 500);
    }

    /**
     * Test shortcut that writes a fixed provider and routes by the stored session; it is not called
     * from normalLogic().
     */
    public void testLogic()
    {
        // 用于快速测试
        LocalPreference.setProviderId("76");
        LocalPreference.setProviderName("深圳");
        if (checkIsLogin())
            startActivity(MainActivity.class);
        else
            startActivity(LoginActivity.class);
    }

}
