/*
 * Connects HackerActivity's view fields and click handler to a view hierarchy and later undoes
 * that connection. The constructor looks up each required view by id, assigns nine fields on the
 * target and attaches a debouncing listener to seven buttons. Each listener forwards to the single
 * target.onViewClicked, which then switches on the view id. The button views are kept in this
 * object so unbind can detach their listeners; unbind clears target first, so a second call
 * throws.
 */
package com.valvivan.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class HackerActivity_ViewBinding implements Unbinder
{
    /**
     * target is non-null from construction until unbind and also serves as the marker that
     * bindings are still active.
     */
    private HackerActivity target;

    /**
     * These button views are held only so unbind can remove their listeners; the activity has no
     * fields for them.
     */
    private View viewHackGotoAskDetail;
    private View viewHackGotoGoodsDetail;
    private View viewPicDetail;
    private View viewNaviXinren;
    private View viewNaviByUrl;
    private View viewNaviByUrl_article;
    private View viewShare;

    @UiThread
    public HackerActivity_ViewBinding(HackerActivity target)
    {
        // The window's decor view is the search root, so every id looked up below must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HackerActivity_ViewBinding(final HackerActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.uid = Utils.findRequiredViewAsType(source, R.id.uid, "field 'uid'", TextView.class);
        target.token = Utils.findRequiredViewAsType(source, R.id.token, "field 'token'", TextView.class);
        target.providerid = Utils.findRequiredViewAsType(source, R.id.providerid, "field 'providerid'", TextView.class);
        target.gid = Utils.findRequiredViewAsType(source, R.id.gid, "field 'gid'", EditText.class);
        target.askid = Utils.findRequiredViewAsType(source, R.id.askid, "field 'askid'", EditText.class);
        target.picid = Utils.findRequiredViewAsType(source, R.id.picid, "field 'picid'", EditText.class);
        target.jpushAppkey = Utils.findRequiredViewAsType(source, R.id.jpushAppkey, "field 'jpushAppkey'", TextView.class);
        target.jpushAppSecret = Utils.findRequiredViewAsType(source, R.id.jpushAppSecret, "field 'jpushAppSecret'", TextView.class);
        target.localTags = Utils.findRequiredViewAsType(source, R.id.localTags, "field 'localTags'", TextView.class);
        // The description names the method instead of a field, because these views are bound only
        // for their clicks.
        view = Utils.findRequiredView(source, R.id.hackGotoAskDetail, "method 'onViewClicked'");
        viewHackGotoAskDetail = view;
        // DebouncingOnClickListener ignores a click that arrives right after an accepted one until
        // the main thread re-enables clicks, so a quick double tap does not start the same screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // target here is the final constructor parameter, not the field, so this call
                // still reaches the activity after unbind nulls this.target; removing the listener
                // in unbind is what stops it.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hackGotoGoodsDetail, "method 'onViewClicked'");
        viewHackGotoGoodsDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.picDetail, "method 'onViewClicked'");
        viewPicDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.naviXinren, "method 'onViewClicked'");
        viewNaviXinren = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.naviByUrl, "method 'onViewClicked'");
        viewNaviByUrl = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.naviByUrl_article, "method 'onViewClicked'");
        viewNaviByUrl_article = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HackerActivity target = this.target;
        // On a repeated unbind this throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, which no longer keep
        // the hierarchy reachable through the activity.
        target.uid = null;
        target.token = null;
        target.providerid = null;
        target.gid = null;
        target.askid = null;
        target.picid = null;
        target.jpushAppkey = null;
        target.jpushAppSecret = null;
        target.localTags = null;

        // Each listener is removed before its view reference is dropped, because every listener
        // holds the activity through the captured target.
        viewHackGotoAskDetail.setOnClickListener(null);
        viewHackGotoAskDetail = null;
        viewHackGotoGoodsDetail.setOnClickListener(null);
        viewHackGotoGoodsDetail = null;
        viewPicDetail.setOnClickListener(null);
        viewPicDetail = null;
        viewNaviXinren.setOnClickListener(null);
        viewNaviXinren = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewNaviByUrl.setOnClickListener(null);
        viewNaviByUrl = null;
        viewNaviByUrl_article.setOnClickListener(null);
        viewNaviByUrl_article = null;
    }
}
