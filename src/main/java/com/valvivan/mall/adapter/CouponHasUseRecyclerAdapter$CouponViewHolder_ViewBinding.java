/*
 * Looks up the seven views of one coupon row by id and stores each into the matching field of a
 * CouponHasUseRecyclerAdapter.CouponViewHolder, then clears those fields again in unbind. Every
 * lookup runs in the constructor, so the holder's fields are filled as soon as the binding exists
 * and stay filled until unbind.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class CouponHasUseRecyclerAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponHasUseRecyclerAdapter.CouponViewHolder target;

  @UiThread
  public CouponHasUseRecyclerAdapter$CouponViewHolder_ViewBinding(
      CouponHasUseRecyclerAdapter.CouponViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if source has no view with that
    // id or the view is not of the given class, so the row layout must contain all seven ids.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.fullCondition = Utils.findRequiredViewAsType(source, R.id.fullCondition, "field 'fullCondition'", TextView.class);
    target.couponStatusBg = Utils.findRequiredViewAsType(source, R.id.couponStatusBg, "field 'couponStatusBg'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    target.startEndTime = Utils.findRequiredViewAsType(source, R.id.start_end_time, "field 'startEndTime'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHasUseRecyclerAdapter.CouponViewHolder target = this.target;
    // The first unbind sets target to null before clearing the fields, so a second call on the
    // same binding ends here with an exception instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.fullCondition = null;
    target.couponStatusBg = null;
    target.name = null;
    target.region = null;
    target.startEndTime = null;
    target.action = null;
  }
}
