/*
 * Assigns each view of a review row to the matching field of
 * ProductCommentRecyclerAdapter.CommentViewHolder, and later clears those fields. The constructor
 * looks up every id under the source view and writes each result straight into the holder's
 * package-private fields. unbind drops its own reference to the holder first and then nulls each
 * field, so a binding can be released only once.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import com.valvivan.mall.widget.SquareImageView;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductCommentRecyclerAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private ProductCommentRecyclerAdapter.CommentViewHolder target;

  @UiThread
  public ProductCommentRecyclerAdapter$CommentViewHolder_ViewBinding(ProductCommentRecyclerAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent under
    // source or the view has another type. The row layout must therefore hold all ten ids.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.imagesRV, "field 'imagesRV'", RecyclerView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", SquareImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", SquareImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", SquareImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentRecyclerAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above instead of quietly
    // nulling the holder's views again.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.simpleRatingBar = null;
    target.title = null;
    target.imagesRV = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.time = null;
    target.cardView = null;
  }
}
