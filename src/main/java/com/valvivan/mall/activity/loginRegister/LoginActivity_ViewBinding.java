/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id, stores it in the
 * activity's matching field, and gives the ten clickable ids a listener that forwards to
 * onViewClicked. It keeps its own reference to each clickable view so unbind can detach the
 * listeners after the activity fields are cleared. The constructor must run after the activity's
 * content view is set, since lookups start from the decor view, and unbind may be called only
 * once.
 */
package com.valvivan.mall.activity.loginRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks that the bindings are gone.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the listeners; gotoRegisterView and skipLoginView have no
   * activity field and exist solely for that.
   */
  private View accountTipView;
  private View smsTipView;
  private View ivEyeView;
  private View sendVerCodeView;
  private View accountGotoResetView;
  private View accountLoginBtnView;
  private View showSMSLoginView;
  private View showAccountLoginView;
  private View gotoRegisterView;
  private View skipLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description when the id is not in the
    // layout, and castView fails if the view is not a TextView. A layout mismatch therefore
    // surfaces at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.accountTip, "field 'accountTip' and method 'onViewClicked'");
    target.accountTip = Utils.castView(view, R.id.accountTip, "field 'accountTip'", TextView.class);
    accountTipView = view;
    // The debouncing listener drops clicks that arrive before the main thread has run the task it
    // posts after the previous click, which filters near-simultaneous taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.smsTip, "field 'smsTip' and method 'onViewClicked'");
    target.smsTip = Utils.castView(view, R.id.smsTip, "field 'smsTip'", TextView.class);
    smsTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only read from or shown and hidden, so they get no listener and are bound
    // with one typed lookup.
    target.accountMobile = Utils.findRequiredViewAsType(source, R.id.accountMobile, "field 'accountMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.passwordRoot = Utils.findRequiredViewAsType(source, R.id.passwordRoot, "field 'passwordRoot'", RelativeLayout.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_verCode, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendVerCode, "field 'sendVerCode' and method 'onViewClicked'");
    target.sendVerCode = Utils.castView(view, R.id.sendVerCode, "field 'sendVerCode'", Button.class);
    sendVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.verCodeRoot = Utils.findRequiredViewAsType(source, R.id.verCodeRoot, "field 'verCodeRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.accountGotoReset, "field 'accountGotoReset' and method 'onViewClicked'");
    target.accountGotoReset = Utils.castView(view, R.id.accountGotoReset, "field 'accountGotoReset'", TextView.class);
    accountGotoResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountLoginBtn, "field 'accountLoginBtn' and method 'onViewClicked'");
    target.accountLoginBtn = Utils.castView(view, R.id.accountLoginBtn, "field 'accountLoginBtn'", Button.class);
    accountLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showSMSLogin, "field 'showSMSLogin' and method 'onViewClicked'");
    target.showSMSLogin = Utils.castView(view, R.id.showSMSLogin, "field 'showSMSLogin'", TextView.class);
    showSMSLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showAccountLogin, "field 'showAccountLogin' and method 'onViewClicked'");
    target.showAccountLogin = Utils.castView(view, R.id.showAccountLogin, "field 'showAccountLogin'", TextView.class);
    showAccountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // gotoRegister and skipLogin need only the click route; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.gotoRegister, "method 'onViewClicked'");
    gotoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipLogin, "method 'onViewClicked'");
    skipLoginView = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's references to its views; any access to them
    // after this point sees null.
    target.accountTip = null;
    target.smsTip = null;
    target.accountMobile = null;
    target.etPassword = null;
    target.ivEye = null;
    target.passwordRoot = null;
    target.etVerCode = null;
    target.sendVerCode = null;
    target.verCodeRoot = null;
    target.accountGotoReset = null;
    target.accountLoginBtn = null;
    target.showSMSLogin = null;
    target.showAccountLogin = null;

    // Removing each listener breaks the link from the view back to this binding and, through it,
    // to the activity.
    accountTipView.setOnClickListener(null);
    accountTipView = null;
    smsTipView.setOnClickListener(null);
    smsTipView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    sendVerCodeView.setOnClickListener(null);
    sendVerCodeView = null;
    accountGotoResetView.setOnClickListener(null);
    accountGotoResetView = null;
    accountLoginBtnView.setOnClickListener(null);
    accountLoginBtnView = null;
    showSMSLoginView.setOnClickListener(null);
    showSMSLoginView = null;
    showAccountLoginView.setOnClickListener(null);
    showAccountLoginView = null;
    gotoRegisterView.setOnClickListener(null);
    gotoRegisterView = null;
    skipLoginView.setOnClickListener(null);
    skipLoginView = null;
  }
}
