/*
 * Binds the project check screen's title, list, refresh layout and share view to the activity's
 * fields, and clears them in unbind. No listeners are attached here.
 */
package com.valvivan.mall.activity.mine.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

public class MyProjectManagerCheckActivity_ViewBinding implements Unbinder {
  private MyProjectManagerCheckActivity target;

  @UiThread
  public MyProjectManagerCheckActivity_ViewBinding(MyProjectManagerCheckActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectManagerCheckActivity_ViewBinding(MyProjectManagerCheckActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's type differs from the field's type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectManagerCheckActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv = null;
    target.refreshLayout = null;
    target.share = null;
  }
}
