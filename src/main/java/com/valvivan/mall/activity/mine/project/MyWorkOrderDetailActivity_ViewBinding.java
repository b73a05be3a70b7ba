/*
 * Connects MyWorkOrderDetailActivity's bound fields and its click handler to the views in its
 * layout, and undoes this in unbind. The constructor finds each view by id and stores it in the
 * matching activity field. It sends clicks on yanshou and extraList to onViewClicked through
 * debouncing listeners. Those two views are kept here so that unbind can remove their listeners. A
 * second call to unbind throws.
 */
package com.valvivan.mall.activity.mine.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

public class MyWorkOrderDetailActivity_ViewBinding implements Unbinder {
  private MyWorkOrderDetailActivity target;

  private View viewYanshou;

  private View viewExtraList;

  @UiThread
  public MyWorkOrderDetailActivity_ViewBinding(MyWorkOrderDetailActivity target) {
    // This constructor searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkOrderDetailActivity_ViewBinding(final MyWorkOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or the view has the wrong type, this throws, and the quoted field
    // description appears in the error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.userNameAndContractName = Utils.findRequiredViewAsType(source, R.id.userNameAndContractName, "field 'userNameAndContractName'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.createdAt, "field 'createdAt'", TextView.class);
    target.workerName = Utils.findRequiredViewAsType(source, R.id.workerName, "field 'workerName'", TextView.class);
    target.supName = Utils.findRequiredViewAsType(source, R.id.supName, "field 'supName'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.node = Utils.findRequiredViewAsType(source, R.id.node, "field 'node'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // The local view is reused for both clickable views, so each one is saved to its own field
    // before it is replaced.
    view = Utils.findRequiredView(source, R.id.yanshou, "method 'onViewClicked'");
    viewYanshou = view;
    // The debouncing listener drops a second click that arrives within the same frame, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extraList, "method 'onViewClicked'");
    viewExtraList = view;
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
    // target is cleared first, so a repeated unbind hits the exception above instead of clearing
    // the fields twice.
    MyWorkOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.userNameAndContractName = null;
    target.createdAt = null;
    target.workerName = null;
    target.supName = null;
    target.category = null;
    target.node = null;
    target.desc = null;

    // The listeners are removed because they capture target; once they are gone, the views no
    // longer refer to the activity through them.
    viewYanshou.setOnClickListener(null);
    viewYanshou = null;
    viewExtraList.setOnClickListener(null);
    viewExtraList = null;
  }
}
