/*
 * Binds MyAskReplyContainerFragment's tab strip and pager fields from the inflated view and sets
 * them to null again on unbind.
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

public class MyAskReplyContainerFragment_ViewBinding implements Unbinder {
  private MyAskReplyContainerFragment target;

  @UiThread
  public MyAskReplyContainerFragment_ViewBinding(MyAskReplyContainerFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the required lookup fail while the view is
    // being bound.
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", CustomScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskReplyContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.stl = null;
    target.vp_content = null;
  }
}
