/*
 * Wires the views of one order-review row into a MyCommentViewHolder and later detaches them. The
 * constructor looks up nine views by id inside the row's root view and assigns each to the
 * matching holder field. unbind nulls those same fields and drops the holder reference. The two
 * calls are meant to run in that order, once each.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valvivan.mall.R;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOrderCommentRecyclerAdapter$MyCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private MyOrderCommentRecyclerAdapter.MyCommentViewHolder target;

  @UiThread
  public MyOrderCommentRecyclerAdapter$MyCommentViewHolder_ViewBinding(
      MyOrderCommentRecyclerAdapter.MyCommentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the row layout or the view is
    // not of the given class. A layout change therefore shows up here rather than as a later null
    // field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.picBanner = Utils.findRequiredViewAsType(source, R.id.picBanner, "field 'picBanner'", BGABanner.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.picUrl = Utils.findRequiredViewAsType(source, R.id.picUrl, "field 'picUrl'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderCommentRecyclerAdapter.MyCommentViewHolder target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.avatar = null;
    target.userName = null;
    target.simpleRatingBar = null;
    target.picBanner = null;
    target.time = null;
    target.content = null;
    target.picUrl = null;
    target.title = null;
    target.price = null;
  }
}
