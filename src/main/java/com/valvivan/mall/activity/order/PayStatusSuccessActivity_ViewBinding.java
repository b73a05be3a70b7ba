/*
 * Binds the payment-success screen: it finds the amount text view and wires the view-order and
 * back-home buttons to the activity's shared onViewClicked handler. Construction must run on the
 * UI thread after the activity's content is set, because each required lookup throws if its id is
 * missing or has the wrong type. unbind() reverses every assignment and can run only once.
 */
package com.valvivan.mall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class PayStatusSuccessActivity_ViewBinding implements Unbinder {
  private PayStatusSuccessActivity target;

  private View viewOrderView;
  private View backHomeView;

  @UiThread
  public PayStatusSuccessActivity_ViewBinding(PayStatusSuccessActivity target) {
    // With no explicit root, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStatusSuccessActivity_ViewBinding(final PayStatusSuccessActivity target, View source) {
    this.target = target;

    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewOrder, "method 'onViewClicked'");
    viewOrderView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.backHome, "method 'onViewClicked'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStatusSuccessActivity target = this.target;
    // The target is cleared before the views, so a second unbind() fails at this check instead of
    // hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAmount = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // activity.
    viewOrderView.setOnClickListener(null);
    viewOrderView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
