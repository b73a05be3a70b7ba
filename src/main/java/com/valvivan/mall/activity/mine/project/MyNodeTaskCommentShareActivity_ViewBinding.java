/*
 * Binds the review-share screen's two text views, image banner and score bar to the activity's
 * fields, and clears them again in unbind. It sets no listeners.
 */
package com.valvivan.mall.activity.mine.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valvivan.mall.R;
import com.willy.ratingbar.ScaleRatingBar;

public class MyNodeTaskCommentShareActivity_ViewBinding implements Unbinder {
  private MyNodeTaskCommentShareActivity target;

  @UiThread
  public MyNodeTaskCommentShareActivity_ViewBinding(MyNodeTaskCommentShareActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNodeTaskCommentShareActivity_ViewBinding(MyNodeTaskCommentShareActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type.
    target.cateName = Utils.findRequiredViewAsType(source, R.id.cateName, "field 'cateName'", TextView.class);
    target.nodeName = Utils.findRequiredViewAsType(source, R.id.nodeName, "field 'nodeName'", TextView.class);
    target.imageListBGABanner = Utils.findRequiredViewAsType(source, R.id.imageList, "field 'imageListBGABanner'", BGABanner.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", ScaleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNodeTaskCommentShareActivity target = this.target;
    // unbind may be called only once; a second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateName = null;
    target.nodeName = null;
    target.imageListBGABanner = null;
    target.score = null;
  }
}
