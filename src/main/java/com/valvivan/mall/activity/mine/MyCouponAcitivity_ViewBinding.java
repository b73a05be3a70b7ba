package com.valvivan.mall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvivan.mall.R;

public class MyCouponAcitivity_ViewBinding implements Unbinder {
  private MyCouponAcitivity target;

  @UiThread
  public MyCouponAcitivity_ViewBinding(MyCouponAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponAcitivity_ViewBinding(MyCouponAcitivity target, View source) {
    this.target = target;

    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.vp = null;
  }
}
