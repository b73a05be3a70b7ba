/*
 * Fills MyAskFragment's tab strip and view pager from the inflated view by id, and nulls both
 * again in unbind.
 */
package com.valvivan.mall.fragment.mine.myask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvivan.mall.R;
import com.valvivan.mall.widget.CustomScrollViewPager;

public class MyAskFragment_ViewBinding implements Unbinder {
  private MyAskFragment target;

  @UiThread
  public MyAskFragment_ViewBinding(MyAskFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // class.
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", CustomScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskFragment target = this.target;
    // The first unbind clears target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.vp_content = null;
  }
}
