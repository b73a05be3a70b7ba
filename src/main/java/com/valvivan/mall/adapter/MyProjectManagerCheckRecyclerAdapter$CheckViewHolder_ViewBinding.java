/*
 * Attaches the views of one acceptance-schedule row to a CheckViewHolder and detaches them again.
 * The constructor finds eight views by id inside the row and stores them in the holder's fields.
 * unbind clears the same fields and forgets the holder, and may run only once after construction.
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

public class MyProjectManagerCheckRecyclerAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private MyProjectManagerCheckRecyclerAdapter.CheckViewHolder target;

  @UiThread
  public MyProjectManagerCheckRecyclerAdapter$CheckViewHolder_ViewBinding(
      MyProjectManagerCheckRecyclerAdapter.CheckViewHolder target, View source) {
    this.target = target;

    // status is looked up without a type check because the holder keeps it as a plain View and
    // only sets its background.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // Each typed lookup fails immediately if the id is missing from the layout or the view is of
    // another class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.isShowFinishedPic = Utils.findRequiredViewAsType(source, R.id.is_show_finished_pic, "field 'isShowFinishedPic'", ImageView.class);
    target.isShowNoFinishText = Utils.findRequiredViewAsType(source, R.id.is_show_no_finish_text, "field 'isShowNoFinishText'", TextView.class);
    target.nodeImgCountBlue = Utils.findRequiredViewAsType(source, R.id.node_img_count_blue, "field 'nodeImgCountBlue'", TextView.class);
    target.nodeImgCountGray = Utils.findRequiredViewAsType(source, R.id.node_img_count_gray, "field 'nodeImgCountGray'", TextView.class);
    target.isShowLookComment = Utils.findRequiredViewAsType(source, R.id.is_show_look_comment, "field 'isShowLookComment'", TextView.class);
    target.isShowComment = Utils.findRequiredViewAsType(source, R.id.is_show_comment, "field 'isShowComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectManagerCheckRecyclerAdapter.CheckViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.status = null;
    target.name = null;
    target.isShowFinishedPic = null;
    target.isShowNoFinishText = null;
    target.nodeImgCountBlue = null;
    target.nodeImgCountGray = null;
    target.isShowLookComment = null;
    target.isShowComment = null;
  }
}
