/*
 * Connects MyAskAndQuestionActivity to its layout. The constructor looks up the two buttons, the
 * pager and the back view under the given root and stores them on the activity. It routes clicks
 * from all three clickable views to onViewClicked. The clickable views are also kept in fields
 * here so that unbind can detach their listeners, and unbind clears the activity's view fields and
 * may run only once.
 */
package com.valvivan.mall.activity.mine.myAsk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import com.valvivan.mall.widget.ParentViewPager;

public class MyAskAndQuestionActivity_ViewBinding implements Unbinder {
  private MyAskAndQuestionActivity target;

  private View viewMyQuestion;

  private View viewMyAsk;

  private View viewBack;

  @UiThread
  public MyAskAndQuestionActivity_ViewBinding(MyAskAndQuestionActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAskAndQuestionActivity_ViewBinding(final MyAskAndQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.myQuestion, "field 'myQuestion' and method 'onViewClicked'");
    target.myQuestion = Utils.castView(view, R.id.myQuestion, "field 'myQuestion'", Button.class);
    viewMyQuestion = view;
    // DebouncingOnClickListener ignores clicks that follow another click too closely, so a quick
    // double press reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAsk, "field 'myAsk' and method 'onViewClicked'");
    target.myAsk = Utils.castView(view, R.id.myAsk, "field 'myAsk'", Button.class);
    viewMyAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ParentViewPager.class);
    // The back view is wired only for clicks and has no field on the activity. It is kept here
    // solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    MyAskAndQuestionActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myQuestion = null;
    target.myAsk = null;
    target.vp = null;

    viewMyQuestion.setOnClickListener(null);
    viewMyQuestion = null;
    viewMyAsk.setOnClickListener(null);
    viewMyAsk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
