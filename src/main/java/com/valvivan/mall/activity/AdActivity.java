/*
 * Shows a start-up advert full screen, with no title bar, while a countdown label ticks down, then
 * opens MainActivity and closes itself. onCreate asks the server for the advert picture and,
 * separately, schedules the countdown Runnable on the shared main-thread Handler. A late or
 * missing image therefore doesn't delay the switch. Tapping the label or destroying the activity
 * clears every message on that Handler, and that is what stops the countdown.
 */
package com.valvivan.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.StartAdResponse;

public class AdActivity extends BaseActivity {
    @BindView(R.id.adImg)
    ImageView mAdImg;
    @BindView(R.id.countDownTV)
    TextView mCountDownTV;

    public Handler mHandler = new Handler();
    /**
     * Seconds left to show. The Runnable prints this value, then decrements it, and the switch
     * happens once it is below zero.
     */
    int TIMEOUT = 4;
    /**
     * When false, a tick that finds TIMEOUT below zero neither reposts nor opens anything, so the
     * screen stays until the user skips.
     */
    boolean isAutoGotoMain = true;
    // Counts down once per second, then opens the main screen
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (TIMEOUT < 0) {
                if (isAutoGotoMain) {
                    mHandler.removeCallbacks(this);
                    startActivity(MainActivity.class);
                    finish();
                }
            } else {
                mCountDownTV.setText(TIMEOUT + " 跳过广告");
                TIMEOUT--;
                mHandler.postDelayed(this, 1000);
            }

        }
    };


    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {
        immersionAction();
        getStartAd();
        mCountDownTV.setText(TIMEOUT + " 跳过广告");
        // The first tick comes two seconds in, because one delayed post makes another, so the
        // label reads 4 twice. Ticks at 2 to 6 s show 4, 3, 2, 1 and 0, and the tick at 7 s, with
        // TIMEOUT at -1, opens MainActivity.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(mRunnable, 1000);
            }
        }, 1000);
    }

    public void getStartAd() {
        String providerId = LocalPreference.getProviderId();
        new Api(this).startAd(providerId, new JsonCallback<StartAdResponse>() {
            @Override
            public void onSuccess(Response<StartAdResponse> response) {
                // Any failure while reading the response, such as a missing data object, is only
                // printed, and the image view is left without the advert picture.
                try {
                    Glide.with(AdActivity.this)
                            .load(response.body().data.pic)
                            .into(mAdImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void immersionAction() {

    }

    /**
     * Skipping cancels the pending ticks (the first delay's too) so MainActivity is not started a
     * second time.
     */
    @OnClick({R.id.countDownTV})
    public void onCountDownTVClicked() {
        mHandler.removeCallbacksAndMessages(null);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ad;
    }

    // Leaving the screen (back) ends the countdown, so it opens nothing afterwards.
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
