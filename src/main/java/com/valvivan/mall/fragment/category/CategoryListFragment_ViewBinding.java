/*
 * Fills the fragment's carousel, houseRV and brandRV from an inflated layout, looking each up by
 * ID with a type check and failing on a missing view. unbind clears those fields and its own
 * target, and a second unbind throws instead of doing nothing.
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

public class CategoryListFragment_ViewBinding implements Unbinder {
  private CategoryListFragment target;

  @UiThread
  public CategoryListFragment_ViewBinding(CategoryListFragment target, View source) {
    this.target = target;

    target.carousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carousel'", BGABanner.class);
    target.houseRV = Utils.findRequiredViewAsType(source, R.id.houseRV, "field 'houseRV'", RecyclerView.class);
    target.brandRV = Utils.findRequiredViewAsType(source, R.id.brandRV, "field 'brandRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind hit the check above.
    this.target = null;

    target.carousel = null;
    target.houseRV = null;
    target.brandRV = null;
  }
}
