/*
 * Connects ShopcartFragment's annotated view fields to views in the inflated layout and routes
 * clicks on four views to its onViewClicked. The constructor looks up each view by id and fails on
 * a missing one, keeping the clickable views so their listeners can be removed later. unbind nulls
 * the fragment's fields and listeners and works only once: a second call throws.
 */
package com.valvivan.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopcartFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  private ShopcartFragment target;

  /**
   * These four views are held only so unbind can remove their click listeners.
   */
  private View needLoginRootView;
  private View checkAllView;
  private View calcShopcartActionView;
  private View needLoginBtnView;

  @UiThread
  public ShopcartFragment_ViewBinding(final ShopcartFragment target, View source) {
    this.target = target;

    View view;
    // A missing required view throws at bind time; the quoted text names the field or method in
    // that error.
    target.cTitleBar = Utils.findRequiredView(source, R.id.cTitleBar, "field 'cTitleBar'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopcartRV, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is cast to its field
    // type and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.needLoginRoot, "field 'needLoginRoot' and method 'onViewClicked'");
    target.needLoginRoot = Utils.castView(view, R.id.needLoginRoot, "field 'needLoginRoot'", LinearLayout.class);
    needLoginRootView = view;
    // Each click goes to the fragment through a debouncing listener, so rapid repeat taps are
    // dropped rather than each starting an action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.checkAll, "field 'checkAll'", TextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calcShopcartAction, "field 'calcShopcartAction' and method 'onViewClicked'");
    target.calcShopcartAction = Utils.castView(view, R.id.calcShopcartAction, "field 'calcShopcartAction'", Button.class);
    calcShopcartActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // needLoginBtn has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.needLoginBtn, "method 'onViewClicked'");
    needLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcartFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitleBar = null;
    target.refresh = null;
    target.mRecyclerView = null;
    target.needLoginRoot = null;
    target.checkAll = null;
    target.totalMoney = null;
    target.calcShopcartAction = null;

    // Removing each listener stops clicks from reaching a fragment whose view fields are now null.
    needLoginRootView.setOnClickListener(null);
    needLoginRootView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    calcShopcartActionView.setOnClickListener(null);
    calcShopcartActionView = null;
    needLoginBtnView.setOnClickListener(null);
    needLoginBtnView = null;
  }
}
