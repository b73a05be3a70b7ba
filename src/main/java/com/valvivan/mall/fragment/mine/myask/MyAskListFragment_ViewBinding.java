/*
 * Binds MyAskListFragment's refresh layout and swipe-menu list from the inflated view; the
 * fragment keeps this object in its unbinder field.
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

public class MyAskListFragment_ViewBinding implements Unbinder {
  private MyAskListFragment target;

  @UiThread
  public MyAskListFragment_ViewBinding(MyAskListFragment target, View source) {
    this.target = target;

    // Either lookup fails if the layout lacks the id or holds a view of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskListFragment target = this.target;
    // unbind works once; after it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}
