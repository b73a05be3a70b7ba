/*
 * Touch listener that counts ACTION_UP events and reports the count through MyClickCallBack once
 * TIMEOUT ms pass with no further up. Each new up restarts the timer. The report runs on the main
 * looper, and the count lives in the listener instance.
 */
package com.valvivan.mall.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Counts taps that follow each other within TIMEOUT ms and then reports one, two or three taps
 * (more than three count as three).
 */
public class MyClickListener implements View.OnTouchListener {

    private static final int TIMEOUT = 400;

    private final MyClickCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int clickCount = 0;

    public interface MyClickCallBack {
        void oneClick();

        void doubleClick();

        void threeClick();
    }

    public MyClickListener(MyClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickCount++;
            // Removing the pending report before posting a new one restarts the window: ups at 0,
            // 300 and 600 ms give one report, as three taps, at 1000 ms.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int count = clickCount;
                    // Zeroing before the callback starts the next series from nothing.
                    clickCount = 0;
                    if (count == 1) {
                        callBack.oneClick();
                    } else if (count == 2) {
                        callBack.doubleClick();
                    } else {
                        callBack.threeClick();
                    }
                }
            }, TIMEOUT);
        }
        // Returning true consumes every event, so the view's own onTouchEvent does not run its
        // click handling.
        return true;
    }
}
