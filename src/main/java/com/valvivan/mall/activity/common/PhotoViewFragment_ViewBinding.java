/*
 * Fills PhotoViewFragment's image field from the inflated page view and empties it on unbind.
 */
package com.valvivan.mall.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

/**
 * Binds the one image view of the page.
 */
public class PhotoViewFragment_ViewBinding implements Unbinder {
  private PhotoViewFragment target;

  @UiThread
  public PhotoViewFragment_ViewBinding(PhotoViewFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.image view of type ImageView, so the layout and this field
    // must change together.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
