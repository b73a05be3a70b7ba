/*
 * Gives fragments the MyApp instance once they are attached, BaseActivity's token-based login
 * test, and a startActivity that takes a class.
 */
package com.valvivan.mall.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valvivan.mall.app.MyApp;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

    public MyApp myApp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // myApp stays null until onAttach has run.
        myApp = (MyApp) context.getApplicationContext();
    }

    public boolean checkIsLogin() {
        return BaseActivity.checkIsLogin();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
