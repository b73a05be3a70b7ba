/*
 * Connects an OrderDetailActivity to the views of its layout and later detaches them. The
 * constructor looks up each view by resource id inside a source view, casts it to the field's type
 * and stores it straight into the activity's package-visible fields. unbind nulls those same
 * fields, so the activity stops referencing the view tree. Binding must happen before the activity
 * reads any of these fields, and unbind may run only once per binding.
 */
package com.valvivan.mall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

/**
 * A lookup fails with an exception naming the field when a required id is absent from the layout
 * or has the wrong view type. A layout change that removes or retypes one of these views therefore
 * breaks binding as soon as the screen opens.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows which activity to clear; unbind sets it to null, and that is how a
   * second unbind is detected.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each line fills one field. Adding a view here needs a matching field on the activity and a
    // matching null assignment in unbind.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.orderStatusIV = Utils.findRequiredViewAsType(source, R.id.orderStatus_IV, "field 'orderStatusIV'", ImageView.class);
    target.orderStatusTV = Utils.findRequiredViewAsType(source, R.id.orderStatus_TV, "field 'orderStatusTV'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.productRV = Utils.findRequiredViewAsType(source, R.id.productRV, "field 'productRV'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.feePrice = Utils.findRequiredViewAsType(source, R.id.feePrice, "field 'feePrice'", TextView.class);
    target.couponPriceValue = Utils.findRequiredViewAsType(source, R.id.couponPriceValue, "field 'couponPriceValue'", TextView.class);
    target.invoiceType = Utils.findRequiredViewAsType(source, R.id.invoiceType, "field 'invoiceType'", TextView.class);
    target.invoiceHeader = Utils.findRequiredViewAsType(source, R.id.invoiceHeader, "field 'invoiceHeader'", TextView.class);
    target.invoiceContent = Utils.findRequiredViewAsType(source, R.id.invoiceContent, "field 'invoiceContent'", TextView.class);
    target.orderSN = Utils.findRequiredViewAsType(source, R.id.orderSN, "field 'orderSN'", TextView.class);
    target.copySN = Utils.findRequiredViewAsType(source, R.id.copySN, "field 'copySN'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.payWay, "field 'payWay'", TextView.class);
    target.needPayPrice = Utils.findRequiredViewAsType(source, R.id.needPayPrice, "field 'needPayPrice'", TextView.class);
    // Bound without a cast, so any View type in the layout is accepted for this id.
    target.payAmountRoot = Utils.findRequiredView(source, R.id.payAmountRoot, "field 'payAmountRoot'");
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    target.payTimeRoot = Utils.findRequiredView(source, R.id.payTimeRoot, "field 'payTimeRoot'");
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancelOrder, "field 'cancelOrder'", TextView.class);
    target.payNow = Utils.findRequiredViewAsType(source, R.id.payNow, "field 'payNow'", TextView.class);
    target.viewComment = Utils.findRequiredViewAsType(source, R.id.viewComment, "field 'viewComment'", TextView.class);
    target.commentGoods = Utils.findRequiredViewAsType(source, R.id.commentGoods, "field 'commentGoods'", TextView.class);
    target.bottomRoot = Utils.findRequiredView(source, R.id.bottomRoot, "field 'bottomRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer holds the activity either.
    this.target = null;

    target.refreshLayout = null;
    target.orderStatusIV = null;
    target.orderStatusTV = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.productRV = null;
    target.totalPrice = null;
    target.feePrice = null;
    target.couponPriceValue = null;
    target.invoiceType = null;
    target.invoiceHeader = null;
    target.invoiceContent = null;
    target.orderSN = null;
    target.copySN = null;
    target.orderTime = null;
    target.payWay = null;
    target.needPayPrice = null;
    target.payAmountRoot = null;
    target.payAmount = null;
    target.payTimeRoot = null;
    target.payTime = null;
    target.cancelOrder = null;
    target.payNow = null;
    target.viewComment = null;
    target.commentGoods = null;
    target.bottomRoot = null;
  }
}
