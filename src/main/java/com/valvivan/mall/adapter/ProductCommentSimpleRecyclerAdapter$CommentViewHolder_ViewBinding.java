/*
 * Assigns the four views of a short review row (name, rating bar, text and time) to
 * ProductCommentSimpleRecyclerAdapter.CommentViewHolder, and clears them again. The constructor
 * writes each looked-up view into the holder's fields. unbind nulls its holder reference, then
 * each field, and refuses a second call.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import com.willy.ratingbar.ScaleRatingBar;

public class ProductCommentSimpleRecyclerAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private ProductCommentSimpleRecyclerAdapter.CommentViewHolder target;

  @UiThread
  public ProductCommentSimpleRecyclerAdapter$CommentViewHolder_ViewBinding(ProductCommentSimpleRecyclerAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing under source or
    // belongs to another view type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentSimpleRecyclerAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.name = null;
    target.simpleRatingBar = null;
    target.title = null;
    target.time = null;
  }
}
