/*
 * Connects CityChoose2Activity's annotated view fields and its onViewClicked handler to views
 * found by id, and unbind undoes that. The one-argument constructor searches the activity's decor
 * view; the two-argument one searches any given root view. Each lookup is required, so a layout
 * missing one of these ids fails when binding starts, not later on first use.
 */
package com.valvivan.mall.activity.home.cityChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import com.valvivan.mall.widget.SideBar;

public class CityChoose2Activity_ViewBinding implements Unbinder {
  private CityChoose2Activity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View viewBack;

  private View viewSearchBtn;

  @UiThread
  public CityChoose2Activity_ViewBinding(CityChoose2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChoose2Activity_ViewBinding(final CityChoose2Activity target, View source) {
    this.target = target;

    View view;
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.root1 = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root1'", LinearLayout.class);
    target.root2 = Utils.findRequiredViewAsType(source, R.id.root2, "field 'root2'", LinearLayout.class);
    target.searchRV = Utils.findRequiredViewAsType(source, R.id.searchRV, "field 'searchRV'", RecyclerView.class);
    target.allCityRV = Utils.findRequiredViewAsType(source, R.id.allCityRV, "field 'allCityRV'", RecyclerView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores further clicks that arrive right after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    viewSearchBtn = view;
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
    CityChoose2Activity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.root1 = null;
    target.root2 = null;
    target.searchRV = null;
    target.allCityRV = null;
    target.sidebar = null;

    // Removing the listeners stops these views from still calling into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
