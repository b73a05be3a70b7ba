/*
 * Links the fragment's optionsRV field to its view and installs the shade's click listener when
 * the fragment is bound. Both are cleared again on unbind, which may run only once.
 */
package com.valvivan.mall.activity.goods.conditionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

/**
 * Binds the options list and sends taps on the shade below it to onShadeClicked.
 */
public class GoodsConditionFliterFragment_ViewBinding implements Unbinder {
  private GoodsConditionFliterFragment target;

  /**
   * Kept so that unbind can detach the shade's listener.
   */
  private View viewOptionsShade;

  @UiThread
  public GoodsConditionFliterFragment_ViewBinding(final GoodsConditionFliterFragment target, View source) {
    this.target = target;

    View view;
    target.optionsRV = Utils.findRequiredViewAsType(source, R.id.optionsRV, "field 'optionsRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.optionsShade, "method 'onShadeClicked'");
    viewOptionsShade = view;
    // Debounced, so a repeated tap that arrives before the main thread has handled the first
    // reaches onShadeClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShadeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsConditionFliterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.optionsRV = null;

    // Detaching the listener drops its hold on the fragment.
    viewOptionsShade.setOnClickListener(null);
    viewOptionsShade = null;
  }
}
