package com.valvivan.mall.activity.home.serviceNetLocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

public class ServiceNetLocationListActivity_ViewBinding implements Unbinder {
  private ServiceNetLocationListActivity target;

  @UiThread
  public ServiceNetLocationListActivity_ViewBinding(ServiceNetLocationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceNetLocationListActivity_ViewBinding(ServiceNetLocationListActivity target, View source) {
    this.target = target;

    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceNetLocationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.refreshLayout = null;
    target.rv = null;
  }
}
