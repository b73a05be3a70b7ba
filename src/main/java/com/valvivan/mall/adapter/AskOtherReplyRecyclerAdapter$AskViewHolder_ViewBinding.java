/*
 * Fills a reply row holder's nine view fields from its item view, and unbind() sets them back to
 * null. Each lookup checks both id and type, so a layout missing a view or using another widget
 * class throws at bind time. Nothing here registers clicks; the adapter does that through child
 * click ids. It is invoked from the holder's constructor through ButterKnife.bind, so fields are
 * ready before any convert call.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AskOtherReplyRecyclerAdapter$AskViewHolder_ViewBinding implements Unbinder {
  private AskOtherReplyRecyclerAdapter.AskViewHolder target;

  /**
   * Lookups search only the given source view, which is the row's item view.
   */
  @UiThread
  public AskOtherReplyRecyclerAdapter$AskViewHolder_ViewBinding(AskOtherReplyRecyclerAdapter.AskViewHolder target,
      View source) {
    this.target = target;

    target.userPic = Utils.findRequiredViewAsType(source, R.id.userPic, "field 'userPic'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.replyNum = Utils.findRequiredViewAsType(source, R.id.replyNum, "field 'replyNum'", TextView.class);
    // The field keeps its capitalised name as declared in the holder.
    target.AcceptNum = Utils.findRequiredViewAsType(source, R.id.AcceptNum, "field 'AcceptNum'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.createdAt, "field 'createdAt'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The field likeCount is bound to the view with id like_count.
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.zanBtn = Utils.findRequiredViewAsType(source, R.id.zanBtn, "field 'zanBtn'", ImageView.class);
    target.acceptBtnTV = Utils.findRequiredViewAsType(source, R.id.acceptBtnTV, "field 'acceptBtnTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskOtherReplyRecyclerAdapter.AskViewHolder target = this.target;
    // The first unbind clears the target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the holder referenced.
    target.userPic = null;
    target.userName = null;
    target.replyNum = null;
    target.AcceptNum = null;
    target.createdAt = null;
    target.content = null;
    target.likeCount = null;
    target.zanBtn = null;
    target.acceptBtnTV = null;
  }
}
