/*
 * Connects AskDetailActivity's annotated view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity window's decor view; the two-argument
 * one finds each id under source. A missing view or a view of the wrong type makes
 * Utils.findRequiredView or Utils.findRequiredViewAsType throw with the field description given.
 * unbind nulls every field and the stored target, and a second call throws.
 */
package com.valvivan.mall.activity.home.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a second call.
   */
  private AskDetailActivity target;

  @UiThread
  public AskDetailActivity_ViewBinding(AskDetailActivity target) {
    // The decor view is the top of the activity's window, so every id in the content layout is
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskDetailActivity_ViewBinding(AskDetailActivity target, View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when the view cannot be found or
    // cast.
    target.forEmptyRoot = Utils.findRequiredView(source, R.id.forEmptyRoot, "field 'forEmptyRoot'");
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.viewCountTV = Utils.findRequiredViewAsType(source, R.id.viewCountTV, "field 'viewCountTV'", TextView.class);
    target.createdAtTV = Utils.findRequiredViewAsType(source, R.id.createdAtTV, "field 'createdAtTV'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    target.replyBtn = Utils.findRequiredViewAsType(source, R.id.replyBtn, "field 'replyBtn'", TextView.class);
    target.bestReplyRoot = Utils.findRequiredViewAsType(source, R.id.bestReplyRoot, "field 'bestReplyRoot'", CardView.class);
    target.bestUserPic = Utils.findRequiredViewAsType(source, R.id.best_userPic, "field 'bestUserPic'", CircleImageView.class);
    target.bestUserName = Utils.findRequiredViewAsType(source, R.id.best_userName, "field 'bestUserName'", TextView.class);
    target.bestReplyNum = Utils.findRequiredViewAsType(source, R.id.best_replyNum, "field 'bestReplyNum'", TextView.class);
    target.bestAcceptNum = Utils.findRequiredViewAsType(source, R.id.best_AcceptNum, "field 'bestAcceptNum'", TextView.class);
    target.bestCreatedAt = Utils.findRequiredViewAsType(source, R.id.best_createdAt, "field 'bestCreatedAt'", TextView.class);
    target.bestContent = Utils.findRequiredViewAsType(source, R.id.best_content, "field 'bestContent'", TextView.class);
    target.bestLikeCount = Utils.findRequiredViewAsType(source, R.id.best_like_count, "field 'bestLikeCount'", TextView.class);
    target.otherReplyRoot = Utils.findRequiredView(source, R.id.otherReplyRoot, "field 'otherReplyRoot'");
    target.otherReplyTipRoot = Utils.findRequiredView(source, R.id.otherReplyTipRoot, "field 'otherReplyTipRoot'");
    target.otherReplyTag = Utils.findRequiredViewAsType(source, R.id.otherReplyTag, "field 'otherReplyTag'", TextView.class);
    target.otherReplayCount = Utils.findRequiredViewAsType(source, R.id.otherReplayCount, "field 'otherReplayCount'", TextView.class);
    // Note that the layout id answerRV fills the field otherRV.
    target.otherRV = Utils.findRequiredViewAsType(source, R.id.answerRV, "field 'otherRV'", RecyclerView.class);
    target.relRV = Utils.findRequiredViewAsType(source, R.id.relRV, "field 'relRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDetailActivity target = this.target;
    // Binding can be released only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a later unbind reaches the throw above.
    this.target = null;

    target.forEmptyRoot = null;
    target.emptyView = null;
    target.rootView = null;
    target.refreshLayout = null;
    target.titleTV = null;
    target.userNameTV = null;
    target.viewCountTV = null;
    target.createdAtTV = null;
    target.image = null;
    target.editBtn = null;
    target.deleteBtn = null;
    target.replyBtn = null;
    target.bestReplyRoot = null;
    target.bestUserPic = null;
    target.bestUserName = null;
    target.bestReplyNum = null;
    target.bestAcceptNum = null;
    target.bestCreatedAt = null;
    target.bestContent = null;
    target.bestLikeCount = null;
    target.otherReplyRoot = null;
    target.otherReplyTipRoot = null;
    target.otherReplyTag = null;
    target.otherReplayCount = null;
    target.otherRV = null;
    target.relRV = null;
  }
}
