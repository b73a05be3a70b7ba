/*
 * Binds the three filter labels, the options container, the refresh layout and the result list. It
 * also wires the system, house-type and sort rows to one onViewClicked handler. The handler
 * receives the clicked view, so the activity tells the rows apart by its id. unbind nulls the
 * fields, then detaches all three listeners; it can run only once.
 */
package com.valvivan.mall.activity.home.effectImageAndProject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

public class EffectImageAndProjectListActivity_ViewBinding implements Unbinder {
  private EffectImageAndProjectListActivity target;

  /**
   * The three row views are held only so unbind can remove their listeners. They are not fields of
   * the activity.
   */
  private View viewSystemRoot;

  private View viewHouseTypeRoot;

  private View viewSortRoot;

  @UiThread
  public EffectImageAndProjectListActivity_ViewBinding(EffectImageAndProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffectImageAndProjectListActivity_ViewBinding(final EffectImageAndProjectListActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable row before it is stored in its own field.
    View view;
    target.systemTV = Utils.findRequiredViewAsType(source, R.id.systemTV, "field 'systemTV'", AppCompatTextView.class);
    target.houseTypeTV = Utils.findRequiredViewAsType(source, R.id.houseTypeTV, "field 'houseTypeTV'", AppCompatTextView.class);
    target.sortTV = Utils.findRequiredViewAsType(source, R.id.sortTV, "field 'sortTV'", AppCompatTextView.class);
    target.optionsChooseContainer = Utils.findRequiredViewAsType(source, R.id.optionsChooseContainer, "field 'optionsChooseContainer'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.RV = Utils.findRequiredViewAsType(source, R.id.RV, "field 'RV'", RecyclerView.class);
    // Each row is found by id and must exist in the layout, or binding fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.systemRoot, "method 'onViewClicked'");
    viewSystemRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so the activity can branch on v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.houseTypeRoot, "method 'onViewClicked'");
    viewHouseTypeRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRoot, "method 'onViewClicked'");
    viewSortRoot = view;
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
    EffectImageAndProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail before it touches the fields.
    this.target = null;

    target.systemTV = null;
    target.houseTypeTV = null;
    target.sortTV = null;
    target.optionsChooseContainer = null;
    target.refreshLayout = null;
    target.RV = null;

    // Each listener is removed before the view reference is dropped, so no row keeps calling into
    // a finished activity.
    viewSystemRoot.setOnClickListener(null);
    viewSystemRoot = null;
    viewHouseTypeRoot.setOnClickListener(null);
    viewHouseTypeRoot = null;
    viewSortRoot.setOnClickListener(null);
    viewSortRoot = null;
  }
}
