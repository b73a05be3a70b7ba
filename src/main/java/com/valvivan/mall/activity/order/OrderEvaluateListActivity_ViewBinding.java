/*
 * Fills OrderEvaluateListActivity's refreshLayout and rv from its layout by id, and nulls both in
 * unbind so the activity no longer holds its views. The binding keeps the activity until unbind
 * and throws if unbind is called again.
 */
package com.valvivan.mall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

public class OrderEvaluateListActivity_ViewBinding implements Unbinder {
  private OrderEvaluateListActivity target;

  @UiThread
  public OrderEvaluateListActivity_ViewBinding(OrderEvaluateListActivity target) {
    // The decor view is the window's root, so both the title bar and the content are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateListActivity_ViewBinding(OrderEvaluateListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops the bind with an exception naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}
