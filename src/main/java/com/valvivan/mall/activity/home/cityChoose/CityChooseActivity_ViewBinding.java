/*
 * Connects CityChooseActivity to its inflated layout. The constructor looks up every view by id,
 * stores each one in the activity's matching field and attaches click listeners that all forward
 * to onViewClicked. unbind reverses this: it clears the fields, detaches the listeners and then
 * refuses a second call. Construct the binding after the activity's content view is set, and call
 * unbind at most once.
 */
package com.valvivan.mall.activity.home.cityChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import com.valvivan.mall.widget.SideBar;

/**
 * @Description 代理 activity_city_choose
 */
public class CityChooseActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and the double-unbind check relies on that.
     */
    private CityChooseActivity target;

    /**
     * These keep the clickable views only so that unbind can remove their listeners. The back
     * button has no field in the activity, so viewBack is its only reference.
     */
    private View viewCurrentCity;
    private View viewRefreshCity;
    private View viewBack;

    @UiThread
    public CityChooseActivity_ViewBinding(CityChooseActivity target) {
        // Searches from the window's decor view, so the layout must already be set as the content
        // view or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityChooseActivity_ViewBinding(final CityChooseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so
        // a layout mismatch fails here rather than later.
        target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
        target.root1 = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root1'", ScrollView.class);
        target.root2 = Utils.findRequiredViewAsType(source, R.id.root2, "field 'root2'", LinearLayout.class);
        target.searchRV = Utils.findRequiredViewAsType(source, R.id.searchRV, "field 'searchRV'", RecyclerView.class);
        // One lookup serves both the field and the click handler. castView then checks the type
        // before assigning.
        view = Utils.findRequiredView(source, R.id.currentCity, "field 'currentCity' and method 'onViewClicked'");
        target.currentCity = Utils.castView(view, R.id.currentCity, "field 'currentCity'", TextView.class);
        viewCurrentCity = view;
        // The debouncing listener turns rapid repeated taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.refreshCity, "field 'refreshCity' and method 'onViewClicked'");
        target.refreshCity = Utils.castView(view, R.id.refreshCity, "field 'refreshCity'", ImageView.class);
        viewRefreshCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.hotCityRV = Utils.findRequiredViewAsType(source, R.id.hotCityRV, "field 'hotCityRV'", RecyclerView.class);
        target.allCityRV = Utils.findRequiredViewAsType(source, R.id.allCityRV, "field 'allCityRV'", RecyclerView.class);
        target.sbSidebar = Utils.findRequiredViewAsType(source, R.id.sb_sidebar, "field 'sbSidebar'", SideBar.class);
        // The back view is looked up only for its click handler and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CityChooseActivity target = this.target;
        // A second unbind throws instead of passing silently, because target was set to null the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.root1 = null;
        target.root2 = null;
        target.searchRV = null;
        target.currentCity = null;
        target.refreshCity = null;
        target.hotCityRV = null;
        target.allCityRV = null;
        target.sbSidebar = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anything that calls back into the activity.
        viewCurrentCity.setOnClickListener(null);
        viewCurrentCity = null;
        viewRefreshCity.setOnClickListener(null);
        viewRefreshCity = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
