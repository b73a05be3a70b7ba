/*
 * Connects MyNodeTaskActivity's @BindView fields to its layout and later disconnects them. The
 * one-argument constructor uses the window's decor view as the root to search, and the
 * two-argument constructor looks up each id under that root and assigns the result to the matching
 * field. unbind sets the same fields back to null and may be called only once.
 */
package com.valvivan.mall.activity.mine.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

public class MyNodeTaskActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can reach the fields; it becomes null once unbind has run.
     */
    private MyNodeTaskActivity target;

    @UiThread
    public MyNodeTaskActivity_ViewBinding(MyNodeTaskActivity target) {
        // Searches the whole window, so every bound id has to exist somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNodeTaskActivity_ViewBinding(MyNodeTaskActivity target, View source) {
        this.target = target;

        // status is kept as a plain View, while the other fields are checked against their
        // declared widget types; a missing id fails here, and the message names the field.
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.isShowFinishedPic = Utils.findRequiredViewAsType(source, R.id.is_show_finished_pic, "field 'isShowFinishedPic'", ImageView.class);
        target.isShowNoFinishText = Utils.findRequiredViewAsType(source, R.id.is_show_no_finish_text, "field 'isShowNoFinishText'", TextView.class);
        target.nodeImgCountBlue = Utils.findRequiredViewAsType(source, R.id.node_img_count_blue, "field 'nodeImgCountBlue'", TextView.class);
        target.nodeImgCountGray = Utils.findRequiredViewAsType(source, R.id.node_img_count_gray, "field 'nodeImgCountGray'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNodeTaskActivity target = this.target;
        // A second call to unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so any later call meets the null check above.
        this.target = null;

        target.status = null;
        target.name = null;
        target.isShowFinishedPic = null;
        target.isShowNoFinishText = null;
        target.nodeImgCountBlue = null;
        target.nodeImgCountGray = null;
        target.rv = null;
        target.refreshLayout = null;
    }
}
