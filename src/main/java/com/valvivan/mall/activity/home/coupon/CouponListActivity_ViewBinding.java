/*
 * Connects CouponListActivity's annotated fields to views found in its window and sends clicks on
 * moreTitle to onMoreTitleViewClicked; unbind undoes both. Bind once after the content view is
 * set, and unbind only once, since a second call throws IllegalStateException.
 */
package com.valvivan.mall.activity.home.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvivan.mall.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  private View viewMoreTitle;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.topRoot = Utils.findRequiredView(source, R.id.topRoot, "field 'topRoot'");
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // findRequiredView throws when the id is missing, and the description text becomes part of
    // that error message.
    view = Utils.findRequiredView(source, R.id.moreTitle, "field 'moreTitle' and method 'onMoreTitleViewClicked'");
    target.moreTitle = Utils.castView(view, R.id.moreTitle, "field 'moreTitle'", ImageView.class);
    viewMoreTitle = view;
    // The debouncing listener filters out rapid repeated clicks before the handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreTitleViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.root = null;
    target.topRoot = null;
    target.stl = null;
    target.vp = null;
    target.moreTitle = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    viewMoreTitle.setOnClickListener(null);
    viewMoreTitle = null;
  }
}
