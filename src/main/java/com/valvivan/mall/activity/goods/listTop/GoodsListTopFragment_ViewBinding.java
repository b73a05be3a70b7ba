/*
 * Fills the four view fields of GoodsListTopFragment from the page view and attaches the tap
 * listener to R.id.topRoot. On unbind it clears the fields and the listener in one pass, which may
 * run only once.
 */
package com.valvivan.mall.activity.goods.listTop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

/**
 * Binds the ad's picture and texts and sends taps on the whole page to onViewClicked.
 */
public class GoodsListTopFragment_ViewBinding implements Unbinder {
  private GoodsListTopFragment target;

  /**
   * Held so that unbind can remove the listener from the root view.
   */
  private View viewTopRoot;

  @UiThread
  public GoodsListTopFragment_ViewBinding(final GoodsListTopFragment target, View source) {
    this.target = target;

    View view;
    // Each id must exist with the named type, or binding throws; the quoted text names the field
    // in that error.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topRoot, "method 'onViewClicked'");
    viewTopRoot = view;
    // Debounced, so a quick double tap on the page calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListTopFragment target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.title = null;
    target.desc = null;
    target.price = null;

    // Detaching the listener drops the root view's hold on the fragment.
    viewTopRoot.setOnClickListener(null);
    viewTopRoot = null;
  }
}
