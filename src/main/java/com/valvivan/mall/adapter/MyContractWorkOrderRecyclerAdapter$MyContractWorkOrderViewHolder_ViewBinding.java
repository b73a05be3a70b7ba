/*
 * Connects the six text-view fields of
 * MyContractWorkOrderRecyclerAdapter.MyContractWorkOrderViewHolder to views found by id in a row
 * view, and releases them on unbind. findRequiredViewAsType fails as soon as a view is absent or
 * is not a TextView. unbind nulls every field the constructor set and may run only once, because
 * the cleared target is the marker for a repeated call.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class MyContractWorkOrderRecyclerAdapter$MyContractWorkOrderViewHolder_ViewBinding implements Unbinder {
  private MyContractWorkOrderRecyclerAdapter.MyContractWorkOrderViewHolder target;

  @UiThread
  public MyContractWorkOrderRecyclerAdapter$MyContractWorkOrderViewHolder_ViewBinding(MyContractWorkOrderRecyclerAdapter.MyContractWorkOrderViewHolder target,
      View source) {
    this.target = target;

    // The id name_and_userName fills the field nameAndUserName, and the description string names
    // that field in any failure message.
    target.nameAndUserName = Utils.findRequiredViewAsType(source, R.id.name_and_userName, "field 'nameAndUserName'", TextView.class);
    target.workerName = Utils.findRequiredViewAsType(source, R.id.workerName, "field 'workerName'", TextView.class);
    target.supName = Utils.findRequiredViewAsType(source, R.id.supName, "field 'supName'", TextView.class);
    target.node = Utils.findRequiredViewAsType(source, R.id.node, "field 'node'", TextView.class);
    // The layout id created_at maps to the camel-case field createdAt, so renaming either side
    // means changing this line.
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'createdAt'", TextView.class);
    target.task = Utils.findRequiredViewAsType(source, R.id.task, "field 'task'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractWorkOrderRecyclerAdapter.MyContractWorkOrderViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameAndUserName = null;
    target.workerName = null;
    target.supName = null;
    target.node = null;
    target.createdAt = null;
    target.task = null;
  }
}
