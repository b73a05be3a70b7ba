/*
 * Binds MainActivity's pager and bottom tab bar fields to views found by id and clears them again
 * in unbind; no click listeners are attached. The one-argument constructor searches the window's
 * decor view, and a second unbind throws.
 */
package com.valvivan.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valvivan.mall.R;
import com.valvivan.mall.widget.CustomScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder
{
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source)
    {
        this.target = target;

        // Lookup throws if the id is missing or the view is not a CustomScrollViewPager.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
        target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottomTabLayout, "field 'bottomTabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any repeat call fail at the check above.
        this.target = null;

        target.viewpager = null;
        target.bottomTabLayout = null;

    }
}
