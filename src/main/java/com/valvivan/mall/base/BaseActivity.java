package com.valvivan.mall.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.valvivan.mall.R;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.app.MyApp;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.utils.DisplayUtils;
import com.valvivan.mall.widget.TitleBar;

import java.util.Set;

import butterknife.ButterKnife;
import standin.push.PushStandIn;

/**
 * Base of every screen. A screen gives its layout (getContentLayoutId), which is shown below the
 * title bar; the views are bound, then onCreate(Bundle, View), initView and initData run in this
 * order. The hooks showTitleBar, immersionAction, canGoBack and the three colours may be
 * overridden.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * How long the success dialog stays before it closes and calls back.
     */
    private static final int SUCCESS_DIALOG_MS = 1000;

    public Context mContext;
    public TitleBar mTitleBar;
    public MyApp myApp;

    private Dialog mDialog;
    private boolean swipeBackEnable = true;

    public interface OnTitleBarBtnCallback {
        void performAction();
    }

    public interface OnSuccessDialogFinishCallback {
        void callback();
    }

    public abstract int getContentLayoutId();

    public abstract void onCreate(Bundle savedInstanceState, View contentView);

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The cast fails unless the application class is MyApp.
        myApp = (MyApp) getApplication();

        // Inflated without a parent; setContentView below gives it the window's layout params.
        View root = getLayoutInflater().inflate(R.layout.core_activity_base, null);
        root.setBackgroundColor(getBackgroundColor());
        mTitleBar = root.findViewById(R.id.core_title_bar);
        mTitleBar.setBackgroundColor(getTitleBgColor());
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The bar is only hidden. It stays in the layout, so mTitleBar is never null for the title
        // and button methods.
        if (!showTitleBar()) {
            mTitleBar.setVisibility(View.GONE);
        }
        FrameLayout content = root.findViewById(R.id.core_content);
        // Not attached here, so the layout keeps its own params inside the frame; it is added
        // exactly once on the next line.
        View contentView = getLayoutInflater().inflate(getContentLayoutId(), content, false);
        content.addView(contentView);
        setContentView(root);

        // Runs after setContentView so the window already holds the layout.
        immersionAction();
        // Must follow setContentView, because views are looked up in the window's decor view,
        // which is empty before.
        ButterKnife.bind(this);
        // The subclass hooks run after binding, so their bound fields are already set.
        onCreate(savedInstanceState, contentView);
        initView();
        initData(savedInstanceState);
    }

    public boolean showTitleBar() {
        return true;
    }

    /**
     * Colours the status bar with getImmersionColor.
     */
    public void immersionAction() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Needs API 21. On older devices the status bar keeps its default colour.
            // getImmersionColor must return a resource id.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getImmersionColor()));
        }
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * False keeps the screen when Back is pressed; the app goes to the background instead.
     */
    public boolean canGoBack() {
        return true;
    }

    /**
     * A colour resource id (not a colour value) for the status bar.
     */
    public int getImmersionColor() {
        return R.color.blue;
    }

    /**
     * The colour value behind the screen's layout.
     */
    public int getBackgroundColor() {
        return DisplayUtils.getColor(R.color.white);
    }

    /**
     * The colour value of the title bar.
     */
    public int getTitleBgColor() {
        return DisplayUtils.getColor(R.color.blue);
    }

    @Override
    public void onBackPressed() {
        if (canGoBack()) {
            super.onBackPressed();
        } else {
            // True moves the whole task back even when this activity is not the task's root.
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes, so no dialog outlives the screen.
        hideDialog();
        super.onDestroy();
    }

    // ====================== Title bar
    public void setTitleBarTitle(String title) {
        mTitleBar.setTitle(title);
    }

    /**
     * Shows the back button; it closes the screen unless setLeftClickListener says otherwise.
     */
    public void enabledBackButton() {
        mTitleBar.setLeftVisible(true);
    }

    public void goBack() {
        finish();
    }

    public void setRightBtnWithImage(int drawable, String text, final OnTitleBarBtnCallback callback) {
        View view = mTitleBar.addAction(new TitleBar.ImageAction(drawable) {
            @Override
            public void performAction(View view) {
                callback.performAction();
            }
        });
        // The text serves only as the view's content description.
        view.setContentDescription(text);
    }

    public void setRightBtnOnlyText(String text, final OnTitleBarBtnCallback callback) {
        mTitleBar.addAction(new TitleBar.TextAction(text) {
            @Override
            public void performAction(View view) {
                callback.performAction();
            }
        });
    }

    /**
     * No swipe-back library is used; the flag is only kept.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    // ====================== Dialogs
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String message) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(message);
        // Back cannot close it; it stays until hideDialog runs or another dialog replaces it.
        dialog.setCancelable(false);
        showDialog(dialog);
    }

    public void hideDialog() {
        // Does nothing when no dialog is held. mDialog is cleared even if the dialog was already
        // dismissed.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    public void showSuccessDialog(String message) {
        showSuccessDialog(message, null);
    }

    /**
     * Shows the message, closes it after a short while and then calls the callback, if any.
     */
    public void showSuccessDialog(String message, final OnSuccessDialogFinishCallback callback) {
        final Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .create();
        showDialog(dialog);
        // Uses the calling thread's looper, so this must be called on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If another dialog replaced this one within the delay, only this one is closed,
                // and mDialog is left to the newer dialog.
                if (mDialog == dialog) {
                    hideDialog();
                } else if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Also runs when the dialog was replaced, but never once the screen is finishing.
                if (callback != null && !isFinishing()) {
                    callback.callback();
                }
            }
        }, SUCCESS_DIALOG_MS);
    }

    public void showErrorDialog(String message) {
        showDialog(new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create());
    }

    /**
     * One dialog at a time: the one shown before is closed.
     */
    private void showDialog(Dialog dialog) {
        // The previous dialog is closed even when the new one is not shown.
        hideDialog();
        // A finishing screen shows nothing, and mDialog stays null.
        if (isFinishing()) {
            return;
        }
        mDialog = dialog;
        dialog.show();
    }

    // ====================== Navigation and login
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Logged in means a login token is stored.
     */
    public static boolean checkIsLogin() {
        return !TextUtils.isEmpty(LocalPreference.getToken());
    }

    /**
     * When not logged in, opens the login screen (which closes itself after login) and returns
     * false.
     */
    public boolean checkIsLoginAndNav() {
        if (checkIsLogin()) {
            return true;
        }
        LoginActivity.startLoginAndCloseSelf(this);
        return false;
    }

    // ====================== Push
    public void setAlias(String alias) {
        PushStandIn.setAlias(this, alias);
    }

    /**
     * Keeps the tags in LocalPreference and hands them to the push service.
     */
    public void setTags(Set<String> tags) {
        LocalPreference.setLocalTagsInfo(tags);
        PushStandIn.setTags(this, tags);
    }
}
