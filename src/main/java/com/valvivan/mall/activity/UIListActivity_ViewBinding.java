/*
 * Binds UIListActivity's four view fields and its five clickable buttons, and undoes both in
 * unbind. For test and loginApi a single lookup serves both purposes: the view is found once, cast
 * to Button for the field and given a click listener. orderConfirm, paySuccess and payFailed are
 * looked up only for their clicks. Each listener forwards to target.onViewClicked, which switches
 * on the view id.
 */
package com.valvivan.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class UIListActivity_ViewBinding implements Unbinder
{
    private UIListActivity target;

    /**
     * These views are kept only for unbind; the activity has fields for test and loginApi but not
     * for the other three buttons.
     */
    private View viewTest;
    private View viewLoginApi;
    private View viewOrderConfirm;
    private View viewPayFailed;
    private View viewPaySuccess;

    @UiThread
    public UIListActivity_ViewBinding(UIListActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UIListActivity_ViewBinding(final UIListActivity target, View source)
    {
        this.target = target;

        View view;
        // The view is found once and reused for both the field and the listener; castView throws
        // if it is not a Button, naming the field in the message.
        view = Utils.findRequiredView(source, R.id.test, "field 'test' and method 'onViewClicked'");
        target.test = Utils.castView(view, R.id.test, "field 'test'", Button.class);
        viewTest = view;
        // The listener is debounced, so a click arriving right after an accepted one is ignored
        // until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // topRoot and info are plain fields with no click handling.
        target.topRoot = Utils.findRequiredViewAsType(source, R.id.topRoot, "field 'topRoot'", LinearLayout.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.loginApi, "field 'loginApi' and method 'onViewClicked'");
        target.loginApi = Utils.castView(view, R.id.loginApi, "field 'loginApi'", Button.class);
        viewLoginApi = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderConfirm, "method 'onViewClicked'");
        viewOrderConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.paySuccess, "method 'onViewClicked'");
        viewPaySuccess = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payFailed, "method 'onViewClicked'");
        viewPayFailed = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        UIListActivity target = this.target;
        // A second unbind throws here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.test = null;
        target.topRoot = null;
        target.info = null;
        target.loginApi = null;

        // Removing each listener drops its reference to the activity captured from the
        // constructor's final parameter.
        viewTest.setOnClickListener(null);
        viewTest = null;
        viewLoginApi.setOnClickListener(null);
        viewLoginApi = null;
        viewOrderConfirm.setOnClickListener(null);
        viewOrderConfirm = null;
        viewPaySuccess.setOnClickListener(null);
        viewPaySuccess = null;
        viewPayFailed.setOnClickListener(null);
        viewPayFailed = null;
    }
}
