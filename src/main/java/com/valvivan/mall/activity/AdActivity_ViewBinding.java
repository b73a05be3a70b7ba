/*
 * Wires AdActivity's views from the window's decor view: the advert image and the countdown label.
 * Clicks on the label go through a debouncing listener to onCountDownTVClicked. unbind() reverses
 * this by nulling the fields and the listener, and it may run only once.
 */
package com.valvivan.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  private View viewCountDownTV;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    target.mAdImg = Utils.findRequiredViewAsType(source, R.id.adImg, "field 'mAdImg'", ImageView.class);
    // One lookup serves both the field and the click handler, and a missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.countDownTV, "field 'mCountDownTV' and method 'onCountDownTVClicked'");
    target.mCountDownTV = Utils.castView(view, R.id.countDownTV, "field 'mCountDownTV'", TextView.class);
    viewCountDownTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountDownTVClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // A second unbind finds target null and fails instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdImg = null;
    target.mCountDownTV = null;

    viewCountDownTV.setOnClickListener(null);
    viewCountDownTV = null;
  }
}
