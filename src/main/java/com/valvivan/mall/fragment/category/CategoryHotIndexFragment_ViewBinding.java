/*
 * Fills the fragment's carousel and its three RecyclerView fields from an inflated layout, and
 * clears them again on unbind. The constructor looks up each view by ID and checks its type,
 * failing if a required view is missing. unbind nulls the fields and throws if it is called twice.
 */
package com.valvivan.mall.fragment.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valvivan.mall.R;

public class CategoryHotIndexFragment_ViewBinding implements Unbinder {
  private CategoryHotIndexFragment target;

  @UiThread
  public CategoryHotIndexFragment_ViewBinding(CategoryHotIndexFragment target, View source) {
    this.target = target;

    target.carousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carousel'", BGABanner.class);
    target.specialRV = Utils.findRequiredViewAsType(source, R.id.specialRV, "field 'specialRV'", RecyclerView.class);
    target.groomRV = Utils.findRequiredViewAsType(source, R.id.groomRV, "field 'groomRV'", RecyclerView.class);
    target.brandRV = Utils.findRequiredViewAsType(source, R.id.brandRV, "field 'brandRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryHotIndexFragment target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carousel = null;
    target.specialRV = null;
    target.groomRV = null;
    target.brandRV = null;
  }
}
