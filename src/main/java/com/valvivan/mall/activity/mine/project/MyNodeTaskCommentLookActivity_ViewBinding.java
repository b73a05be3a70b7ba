/*
 * Connects the comment-view activity's @BindView fields to its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * looks up each id and checks it against the field's type. unbind sets every field back to null
 * and refuses a second call.
 */
package com.valvivan.mall.activity.mine.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valvivan.mall.R;
import com.willy.ratingbar.ScaleRatingBar;

public class MyNodeTaskCommentLookActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind.
     */
    private MyNodeTaskCommentLookActivity target;

    @UiThread
    public MyNodeTaskCommentLookActivity_ViewBinding(MyNodeTaskCommentLookActivity target) {
        // Uses the whole window as the root, so the ids must exist somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNodeTaskCommentLookActivity_ViewBinding(MyNodeTaskCommentLookActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type, and the
        // message names the field.
        target.cateName = Utils.findRequiredViewAsType(source, R.id.cateName, "field 'cateName'", TextView.class);
        target.nodeName = Utils.findRequiredViewAsType(source, R.id.nodeName, "field 'nodeName'", TextView.class);
        target.imageListBGABanner = Utils.findRequiredViewAsType(source, R.id.imageList, "field 'imageListBGABanner'", BGABanner.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", ScaleRatingBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNodeTaskCommentLookActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cateName = null;
        target.nodeName = null;
        target.imageListBGABanner = null;
        target.score = null;
        target.content = null;
    }
}
