/*
 * Butter Knife view binding for HotTopActivity. The constructor looks up each bound view in the
 * source view, assigns it to the activity's field, and routes moreTitle clicks to
 * onMoreTitleViewClicked. unbind releases the fields and the click listener, and it may be called
 * only once.
 */
package com.valvivan.mall.activity.home.hotTopRankingList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvivan.mall.R;

public class HotTopActivity_ViewBinding implements Unbinder {
  private HotTopActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View viewMoreTitle;

  @UiThread
  public HotTopActivity_ViewBinding(HotTopActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTopActivity_ViewBinding(final HotTopActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the given description if the id is missing from the layout
    // or the view has the wrong type.
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.hotTopBanner, "field 'topBanner'", BGABanner.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.topRoot = Utils.findRequiredView(source, R.id.topRoot, "field 'topRoot'");
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.moreTitle, "field 'moreTitle' and method 'onMoreTitleViewClicked'");
    target.moreTitle = Utils.castView(view, R.id.moreTitle, "field 'moreTitle'", ImageView.class);
    viewMoreTitle = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's handler.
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
    HotTopActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topBanner = null;
    target.root = null;
    target.topRoot = null;
    target.stl = null;
    target.vp = null;
    target.moreTitle = null;

    // Detaching the listener drops its captured reference to the activity.
    viewMoreTitle.setOnClickListener(null);
    viewMoreTitle = null;
  }
}
