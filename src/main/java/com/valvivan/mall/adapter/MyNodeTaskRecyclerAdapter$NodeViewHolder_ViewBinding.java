/*
 * Connects the status and note icons and the four text views of
 * MyNodeTaskRecyclerAdapter.NodeViewHolder to views found by id in a row view, and clears them on
 * unbind. Each findRequiredViewAsType call fails as soon as a view is missing or has another type.
 * unbind nulls every field and refuses a second call.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class MyNodeTaskRecyclerAdapter$NodeViewHolder_ViewBinding implements Unbinder {
  private MyNodeTaskRecyclerAdapter.NodeViewHolder target;

  @UiThread
  public MyNodeTaskRecyclerAdapter$NodeViewHolder_ViewBinding(MyNodeTaskRecyclerAdapter.NodeViewHolder target,
      View source) {
    this.target = target;

    // status and note are looked up as ImageView, and the other four fields as TextView.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", ImageView.class);
    // The snake-case ids is_finished_yes and is_finished_no fill the camel-case fields
    // isFinishedYes and isFinishedNo.
    target.isFinishedYes = Utils.findRequiredViewAsType(source, R.id.is_finished_yes, "field 'isFinishedYes'", TextView.class);
    target.isFinishedNo = Utils.findRequiredViewAsType(source, R.id.is_finished_no, "field 'isFinishedNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNodeTaskRecyclerAdapter.NodeViewHolder target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.name = null;
    target.submitTime = null;
    target.note = null;
    target.isFinishedYes = null;
    target.isFinishedNo = null;
  }
}
