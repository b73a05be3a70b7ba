/*
 * Connects OrderEvaluateItemFragment to its inflated layout: the constructor finds the image,
 * rating bar, text box and photo grid by id in the given view and assigns them to the fragment's
 * fields, and unbind sets those fields back to null.
 */
package com.valvivan.mall.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvivan.mall.R;
import com.willy.ratingbar.ScaleRatingBar;

public class OrderEvaluateItemFragment_ViewBinding implements Unbinder {
  private OrderEvaluateItemFragment target;

  @UiThread
  public OrderEvaluateItemFragment_ViewBinding(OrderEvaluateItemFragment target, View source) {
    this.target = target;

    // Fails, naming the field, when a view with this id is missing or has a different class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateItemFragment target = this.target;
    // Because target is cleared below, a second unbind throws here instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.simpleRatingBar = null;
    target.content = null;
    target.recyclerView = null;
  }
}
