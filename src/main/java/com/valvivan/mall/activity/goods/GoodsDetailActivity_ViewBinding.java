/*
 * Connects a goods-detail activity's layout to its fields and click handling, then releases that
 * connection on request. The constructor looks up six views by id and stores them in the
 * activity's fields. It also finds five clickable views and attaches listeners to them. It keeps
 * those views itself so that unbind, which must run once after construction, can clear the
 * activity's fields, remove the listeners and drop its own references.
 */
package com.valvivan.mall.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvivan.mall.R;
import com.valvivan.mall.widget.CustomScrollViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Each of these five views is stored only by the constructor so unbind can later detach its
   * click listener.
   */
  private View viewKefuTV;

  private View viewShopcartTV;

  private View viewAddShopcart;

  private View viewAppointment;

  private View viewAppointmentNotice;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id in source and casts it to the given class; the quoted text
    // only describes the binding in the error raised when the view is missing.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
    target.topSlideTabLayout = Utils.findRequiredViewAsType(source, R.id.topSlideTabLayout, "field 'topSlideTabLayout'", SlidingTabLayout.class);
    target.bottomTypeNormal = Utils.findRequiredViewAsType(source, R.id.bottomTypeNormal, "field 'bottomTypeNormal'", LinearLayout.class);
    target.bottomTypeNoSell = Utils.findRequiredViewAsType(source, R.id.bottomTypeNoSell, "field 'bottomTypeNoSell'", LinearLayout.class);
    target.bottomTypeNotShow = Utils.findRequiredViewAsType(source, R.id.bottomTypeNotShow, "field 'bottomTypeNotShow'", LinearLayout.class);
    target.shopcartCount = Utils.findRequiredViewAsType(source, R.id.shopcartCount, "field 'shopcartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefuTV, "method 'onViewClicked'");
    viewKefuTV = view;
    // All five listeners call the same target.onViewClicked, which must tell them apart by the
    // view it receives; the debouncing base class ignores a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcartTV, "method 'onViewClicked'");
    viewShopcartTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addShopcart, "method 'onViewClicked'");
    viewAddShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "method 'onViewClicked'");
    viewAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentNotice, "method 'onViewClicked'");
    viewAppointmentNotice = view;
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
    GoodsDetailActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.topSlideTabLayout = null;
    target.bottomTypeNormal = null;
    target.bottomTypeNoSell = null;
    target.bottomTypeNotShow = null;
    target.shopcartCount = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    viewKefuTV.setOnClickListener(null);
    viewKefuTV = null;
    viewShopcartTV.setOnClickListener(null);
    viewShopcartTV = null;
    viewAddShopcart.setOnClickListener(null);
    viewAddShopcart = null;
    viewAppointment.setOnClickListener(null);
    viewAppointment = null;
    viewAppointmentNotice.setOnClickListener(null);
    viewAppointmentNotice = null;
  }
}
