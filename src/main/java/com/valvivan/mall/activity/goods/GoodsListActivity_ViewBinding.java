/*
 * Connects GoodsListActivity's layout to its fields and its click handler. Seven views are looked
 * up by id into the activity's fields. The three header roots for sort, product type and filter
 * each send taps to onViewClicked, passing the tapped view. unbind reverses both steps, clearing
 * the fields and detaching the three listeners, and it may run only once.
 */
package com.valvivan.mall.activity.goods;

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

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * The three click roots are kept here, not on the activity, so that unbind can remove their
   * listeners.
   */
  private View viewSortRoot;

  private View viewProductTypeRoot;

  private View viewFliterRoot;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // With no source view given, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.productTypeTV = Utils.findRequiredViewAsType(source, R.id.productTypeTV, "field 'productTypeTV'", AppCompatTextView.class);
    target.sortTV = Utils.findRequiredViewAsType(source, R.id.sortTV, "field 'sortTV'", AppCompatTextView.class);
    target.fliterTV = Utils.findRequiredViewAsType(source, R.id.fliterTV, "field 'fliterTV'", AppCompatTextView.class);
    target.goodsRVList = Utils.findRequiredViewAsType(source, R.id.goodsRV_list, "field 'goodsRVList'", RecyclerView.class);
    target.goodsRVGrid = Utils.findRequiredViewAsType(source, R.id.goodsRV_grid, "field 'goodsRVGrid'", RecyclerView.class);
    target.fliterChooseContainer = Utils.findRequiredViewAsType(source, R.id.FliterChooseContainer, "field 'fliterChooseContainer'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The same local variable is reused for each click root. onViewClicked receives the tapped
    // view, so it can tell the three roots apart by their ids.
    view = Utils.findRequiredView(source, R.id.sortRoot, "method 'onViewClicked'");
    viewSortRoot = view;
    // The debouncing listener drops a second tap that arrives before the main thread has handled
    // the first, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.productTypeRoot, "method 'onViewClicked'");
    viewProductTypeRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fliterRoot, "method 'onViewClicked'");
    viewFliterRoot = view;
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
    GoodsListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTypeTV = null;
    target.sortTV = null;
    target.fliterTV = null;
    target.goodsRVList = null;
    target.goodsRVGrid = null;
    target.fliterChooseContainer = null;
    target.refreshLayout = null;

    // Removing each listener drops its reference to the activity; the stored view is released
    // after that.
    viewSortRoot.setOnClickListener(null);
    viewSortRoot = null;
    viewProductTypeRoot.setOnClickListener(null);
    viewProductTypeRoot = null;
    viewFliterRoot.setOnClickListener(null);
    viewFliterRoot = null;
  }
}
