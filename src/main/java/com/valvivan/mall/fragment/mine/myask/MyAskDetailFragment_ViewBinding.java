/*
 * Fills MyAskDetailFragment's refreshLayout and rv from the inflated fragment view by id, and
 * nulls both again in unbind.
 */
package com.valvivan.mall.fragment.mine.myask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyAskDetailFragment_ViewBinding implements Unbinder {
  private MyAskDetailFragment target;

  @UiThread
  public MyAskDetailFragment_ViewBinding(MyAskDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the view lacks the id or holds a view of
    // another class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskDetailFragment target = this.target;
    // The first call clears target before nulling the fields, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}
