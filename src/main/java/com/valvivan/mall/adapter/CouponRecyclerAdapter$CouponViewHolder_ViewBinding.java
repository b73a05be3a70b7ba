/*
 * Finds each of CouponViewHolder's seven view fields inside the row view and stores them on the
 * holder, then clears them again in unbind. It is built on the UI thread with the inflated row as
 * the source. After unbind, the holder no longer points at any of these views.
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

public class CouponRecyclerAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponRecyclerAdapter.CouponViewHolder target;

  @UiThread
  public CouponRecyclerAdapter$CouponViewHolder_ViewBinding(CouponRecyclerAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field, for example "field 'price'",
    // when the id is not found under source or the view found is not of the expected class. A
    // layout change that drops or retypes one of these ids therefore fails here, at construction.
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
    CouponRecyclerAdapter.CouponViewHolder target = this.target;
    // Because the first call sets target to null, a second unbind throws instead of silently doing
    // nothing.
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
