/*
 * Connects AskReplyActivity's annotated fields and its submit handler to views in the inflated
 * layout. The constructor looks up each view by id under the source root, assigns it to the
 * matching field on the target, and attaches a debounced click listener that calls
 * onSubmitClicked. unbind reverses this by clearing the fields and the listener. It may run only
 * once per binding.
 */
package com.valvivan.mall.activity.home.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AskReplyActivity_ViewBinding implements Unbinder {
  private AskReplyActivity target;

  /**
   * The submit view is kept so unbind can detach its click listener.
   */
  private View viewSubmit;

  @UiThread
  public AskReplyActivity_ViewBinding(AskReplyActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskReplyActivity_ViewBinding(final AskReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the expected type; the
    // quoted field name appears in the error message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.viewCountTV = Utils.findRequiredViewAsType(source, R.id.viewCountTV, "field 'viewCountTV'", TextView.class);
    target.createdAtTV = Utils.findRequiredViewAsType(source, R.id.createdAtTV, "field 'createdAtTV'", TextView.class);
    target.userPic = Utils.findRequiredViewAsType(source, R.id.userPic, "field 'userPic'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    target.editCount = Utils.findRequiredViewAsType(source, R.id.editCount, "field 'editCount'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClicked'");
    viewSubmit = view;
    // DebouncingOnClickListener drops further clicks until the next frame, which cuts down
    // duplicate submissions from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskReplyActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.userNameTV = null;
    target.viewCountTV = null;
    target.createdAtTV = null;
    target.userPic = null;
    target.nickname = null;
    target.time = null;
    target.contentET = null;
    target.editCount = null;
    target.editBtn = null;
    target.deleteBtn = null;

    // Removing the listener stops the submit view from holding a reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
