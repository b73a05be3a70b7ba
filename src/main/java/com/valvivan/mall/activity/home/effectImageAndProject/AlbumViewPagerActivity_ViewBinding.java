/*
 * Binds the activity's pager view to its viewpager field and clears the field again on unbind.
 */
package com.valvivan.mall.activity.home.effectImageAndProject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import com.valvivan.mall.widget.HackyViewPager;

public class AlbumViewPagerActivity_ViewBinding implements Unbinder {
    private AlbumViewPagerActivity target;

    @UiThread
    public AlbumViewPagerActivity_ViewBinding(AlbumViewPagerActivity target) {
        // Searches from the window's decor view, so the pager is found anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumViewPagerActivity_ViewBinding(AlbumViewPagerActivity target, View source) {
        this.target = target;


        // Throws if the layout has no view with this id, or if it is not a HackyViewPager.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", HackyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumViewPagerActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.viewpager = null;
    }
}
