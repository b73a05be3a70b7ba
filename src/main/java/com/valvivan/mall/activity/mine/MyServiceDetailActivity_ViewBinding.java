/*
 * Looks up MyServiceDetailActivity's title, date and content TextViews by id, assigns them to its
 * fields, and nulls those fields again on unbind.
 */
package com.valvivan.mall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class MyServiceDetailActivity_ViewBinding implements Unbinder {
  private MyServiceDetailActivity target;

  @UiThread
  public MyServiceDetailActivity_ViewBinding(MyServiceDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceDetailActivity_ViewBinding(MyServiceDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout; the message names the field it was meant for.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceDetailActivity target = this.target;
    // The target is read into a local first so its fields can still be cleared after this.target
    // is nulled; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.content = null;
  }
}
