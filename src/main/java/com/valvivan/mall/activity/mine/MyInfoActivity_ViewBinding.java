/*
 * Connects MyInfoActivity to its layout. The constructor finds avatar, nickname and createTime by
 * id and writes them into the activity's fields, then gives avatarRoot and nicknameRoot click
 * listeners that forward to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.valvivan.mall.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    private View viewAvatarRoot;
    private View viewNicknameRoot;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has another type. The quoted text names the
        // field in that error.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.avatarRoot, "method 'onViewClicked'");
        viewAvatarRoot = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nicknameRoot, "method 'onViewClicked'");
        viewNicknameRoot = view;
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
        MyInfoActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.createTime = null;

        // Removing the listeners stops the views from holding the activity through these anonymous
        // classes.
        viewAvatarRoot.setOnClickListener(null);
        viewAvatarRoot = null;
        viewNicknameRoot.setOnClickListener(null);
        viewNicknameRoot = null;
    }
}
