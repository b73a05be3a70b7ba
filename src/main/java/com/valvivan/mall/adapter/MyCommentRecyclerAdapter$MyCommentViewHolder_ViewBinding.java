/*
 * Connects the six view fields of MyCommentRecyclerAdapter.MyCommentViewHolder to views looked up
 * by id in a row view, and clears them again on unbind. The constructor runs
 * findRequiredViewAsType for each id, which fails when a view is missing or has the wrong type.
 * unbind then nulls every field it set so the holder stops referencing the views, and it may be
 * called only once per binding.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import com.willy.ratingbar.ScaleRatingBar;

public class MyCommentRecyclerAdapter$MyCommentViewHolder_ViewBinding implements Unbinder {
  private MyCommentRecyclerAdapter.MyCommentViewHolder target;

  @UiThread
  public MyCommentRecyclerAdapter$MyCommentViewHolder_ViewBinding(MyCommentRecyclerAdapter.MyCommentViewHolder target,
      View source) {
    this.target = target;

    // The description string names the holder field, so a lookup failure says which field could
    // not be bound; note that the reviewPics id fills the field reviewPicsRV.
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.reviewPicsRV = Utils.findRequiredViewAsType(source, R.id.reviewPics, "field 'reviewPicsRV'", RecyclerView.class);
    target.picUrl = Utils.findRequiredViewAsType(source, R.id.picUrl, "field 'picUrl'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentRecyclerAdapter.MyCommentViewHolder target = this.target;
    // target was set to null by the first unbind, so a second call throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleRatingBar = null;
    target.content = null;
    target.reviewPicsRV = null;
    target.picUrl = null;
    target.title = null;
    target.price = null;
  }
}
