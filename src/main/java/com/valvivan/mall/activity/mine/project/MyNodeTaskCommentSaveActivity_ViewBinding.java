/*
 * Binds the comment-save screen's rating bar, text box, list and upload button to the activity's
 * fields, and routes upload clicks to the activity's onViewClicked. unbind reverses all of this
 * and may run only once.
 */
package com.valvivan.mall.activity.mine.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import com.willy.ratingbar.ScaleRatingBar;

public class MyNodeTaskCommentSaveActivity_ViewBinding implements Unbinder {
  private MyNodeTaskCommentSaveActivity target;

  /**
   * Kept only so unbind can detach the click listener from the upload button.
   */
  private View viewUploadBtn;

  @UiThread
  public MyNodeTaskCommentSaveActivity_ViewBinding(MyNodeTaskCommentSaveActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNodeTaskCommentSaveActivity_ViewBinding(final MyNodeTaskCommentSaveActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout and the field types must match.
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentET'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onViewClicked'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
    viewUploadBtn = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNodeTaskCommentSaveActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleRatingBar = null;
    target.contentET = null;
    target.recyclerView = null;
    target.uploadBtn = null;

    viewUploadBtn.setOnClickListener(null);
    viewUploadBtn = null;
  }
}
