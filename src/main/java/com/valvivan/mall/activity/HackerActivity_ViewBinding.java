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

/**
 * Wires the fields and click handlers of HackerActivity to the views of its layout.
 */
public class HackerActivity_ViewBinding implements Unbinder
{
    private HackerActivity target;

    /**
     * Each clickable view is kept so unbind() can detach its listener; the numbers in the field
     * names are only names.
     */
    private View view2131296551;
    private View view2131296552;
    private View view2131296776;
    private View view2131296706;
    private View view2131296702;
    private View view2131296703;
    private View view2131296909;

    @UiThread
    public HackerActivity_ViewBinding(HackerActivity target)
    {
        // Binds against the window's decor view, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HackerActivity_ViewBinding(final HackerActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has a different
        // type, so layout and field must change together.
        target.uid = Utils.findRequiredViewAsType(source, R.id.uid, "field 'uid'", TextView.class);
        target.token = Utils.findRequiredViewAsType(source, R.id.token, "field 'token'", TextView.class);
        target.providerid = Utils.findRequiredViewAsType(source, R.id.providerid, "field 'providerid'", TextView.class);
        target.gid = Utils.findRequiredViewAsType(source, R.id.gid, "field 'gid'", EditText.class);
        target.askid = Utils.findRequiredViewAsType(source, R.id.askid, "field 'askid'", EditText.class);
        target.picid = Utils.findRequiredViewAsType(source, R.id.picid, "field 'picid'", EditText.class);
        target.jpushAppkey = Utils.findRequiredViewAsType(source, R.id.jpushAppkey, "field 'jpushAppkey'", TextView.class);
        target.jpushAppSecret = Utils.findRequiredViewAsType(source, R.id.jpushAppSecret, "field 'jpushAppSecret'", TextView.class);
        target.localTags = Utils.findRequiredViewAsType(source, R.id.localTags, "field 'localTags'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hackGotoAskDetail, "method 'onViewClicked'");
        view2131296551 = view;
        // The debouncing listener drops a second click that comes before the first one is handled,
        // which stops duplicate screens from opening.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hackGotoGoodsDetail, "method 'onViewClicked'");
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.picDetail, "method 'onViewClicked'");
        view2131296776 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.naviXinren, "method 'onViewClicked'");
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.naviByUrl, "method 'onViewClicked'");
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.naviByUrl_article, "method 'onViewClicked'");
        view2131296703 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HackerActivity target = this.target;
        // A second unbind() throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target before the views are released, so this binding can't reach the activity
        // afterwards.
        this.target = null;

        target.uid = null;
        target.token = null;
        target.providerid = null;
        target.gid = null;
        target.askid = null;
        target.picid = null;
        target.jpushAppkey = null;
        target.jpushAppSecret = null;
        target.localTags = null;

        // Listeners are removed as well as references, because each listener keeps a hold on the
        // activity.
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296776.setOnClickListener(null);
        view2131296776 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131296703.setOnClickListener(null);
        view2131296703 = null;
    }
}
