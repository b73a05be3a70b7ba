/*
 * Connects AddressAddActivity's widgets and clicks. The constructor looks up each required view
 * under the source view, assigns it to the activity's fields, and attaches debouncing click
 * listeners to the save button and the area row. Both listeners call onViewClicked, which branches
 * on the view id. unbind clears the fields and listeners, and it throws if it is called a second
 * time.
 */
package com.valvivan.mall.activity.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View viewAreaInfoRoot;

  private View viewSaveAddress;

  /**
   * The search root is the window's decor view, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has the wrong type. The quoted text
    // names the field for that error.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", AppCompatEditText.class);
    target.mobileET = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileET'", AppCompatEditText.class);
    target.postCodeET = Utils.findRequiredViewAsType(source, R.id.postCode, "field 'postCodeET'", AppCompatEditText.class);
    target.areaInfo = Utils.findRequiredViewAsType(source, R.id.areaInfo, "field 'areaInfo'", AppCompatTextView.class);
    target.detailAddressET = Utils.findRequiredViewAsType(source, R.id.detailAddress, "field 'detailAddressET'", AppCompatEditText.class);
    // The save button is both a field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.saveAddress, "field 'saveAddress' and method 'onViewClicked'");
    target.saveAddress = Utils.castView(view, R.id.saveAddress, "field 'saveAddress'", AppCompatButton.class);
    viewSaveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The area row only gets a click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.areaInfoRoot, "method 'onViewClicked'");
    viewAreaInfoRoot = view;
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
    AddressAddActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.mobileET = null;
    target.postCodeET = null;
    target.areaInfo = null;
    target.detailAddressET = null;
    target.saveAddress = null;

    // The listeners are detached so the views no longer call into the activity.
    viewSaveAddress.setOnClickListener(null);
    viewSaveAddress = null;
    viewAreaInfoRoot.setOnClickListener(null);
    viewAreaInfoRoot = null;
  }
}
