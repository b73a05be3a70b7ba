/*
 * Binds the refresh layout and question list, and routes clicks on the ask button to
 * onAskQuestionClicked. unbind clears the fields and detaches that click listener; a second unbind
 * throws.
 */
package com.valvivan.mall.activity.home.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  /**
   * The button is kept only so unbind can remove the click listener attached in the constructor.
   */
  private View askQuestionView;

  @UiThread
  public AskActivity_ViewBinding(AskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.askQuestion, "method 'onAskQuestionClicked'");
    askQuestionView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // double tap opens the ask screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAskQuestionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;

    // Detaching the listener drops the button's reference to the activity before this binding
    // forgets the view.
    askQuestionView.setOnClickListener(null);
    askQuestionView = null;
  }
}
