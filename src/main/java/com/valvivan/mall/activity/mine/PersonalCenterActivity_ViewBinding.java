/*
 * Attaches click listeners to PersonalCenterActivity's myinfo and modifyPwd rows, and each
 * listener calls the activity's onViewClicked. Each row gets its own DebouncingOnClickListener, so
 * rapid repeated taps are filtered before they reach the activity. unbind clears the target and
 * detaches both listeners, and it can run only once.
 */
package com.valvivan.mall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  /**
   * Views are stored so unbind can remove their listeners.
   */
  private View viewMyinfo;

  private View viewModifyPwd;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Searches from the window's decor view, so both rows must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names the onViewClicked method it was meant for.
    view = Utils.findRequiredView(source, R.id.myinfo, "method 'onViewClicked'");
    viewMyinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on unchanged so the activity can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPwd, "method 'onViewClicked'");
    viewModifyPwd = view;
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
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the rows from calling into the activity after unbind.
    viewMyinfo.setOnClickListener(null);
    viewMyinfo = null;
    viewModifyPwd.setOnClickListener(null);
    viewModifyPwd = null;
  }
}
