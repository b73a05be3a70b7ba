/*
 * Connects AddressListActivity's refresh layout, address list and add button to its fields by
 * looking them up under the source view. It routes add-button clicks through a debouncing listener
 * to onAddAddressClicked. unbind clears the fields and the listener, and it throws if the bindings
 * were already cleared.
 */
package com.valvivan.mall.activity.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewAddAddress;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The search root is the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.addressRV = Utils.findRequiredViewAsType(source, R.id.addressRV, "field 'addressRV'", SwipeMenuRecyclerView.class);
    // The add button is both a field and a click target, so it is looked up once and then cast to
    // the text view type.
    view = Utils.findRequiredView(source, R.id.addAddress, "field 'addAddress' and method 'onAddAddressClicked'");
    target.addAddress = Utils.castView(view, R.id.addAddress, "field 'addAddress'", AppCompatTextView.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAddressClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.addressRV = null;
    target.addAddress = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
