/*
 * The constructor finds webView by id in the fragment's inflated view, requires it to be a
 * MyWebView, and stores it on the fragment. unbind nulls it, which makes later calls to
 * setDataAndBind keep the data without loading it.
 */
package com.valvivan.mall.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import com.valvivan.mall.widget.MyWebView;

/**
 * Binds the web view that shows the product introduction.
 */
public class GoodsDetailWebViewFragment_ViewBinding implements Unbinder {
  private GoodsDetailWebViewFragment target;

  @UiThread
  public GoodsDetailWebViewFragment_ViewBinding(GoodsDetailWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailWebViewFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
