package com.valvivan.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131362050;

  private View view2131362053;

  private View view2131362063;

  private View view2131362064;

  private View view2131362058;

  private View view2131362059;

  private View view2131362060;

  private View view2131362061;

  private View view2131362062;

  private View view2131362048;

  private View view2131362049;

  private View view2131362054;

  private View view2131362055;

  private View view2131362056;

  private View view2131362057;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginRoot, "field 'loginRoot' and method 'onViewClicked'");
    target.loginRoot = view;
    view2131362050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nologinRoot, "field 'nologinRoot' and method 'onViewClicked'");
    target.nologinRoot = view;
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    view2131362063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hackerDebug, "field 'hackerDebug' and method 'onViewClicked'");
    target.hackerDebug = Utils.castView(view, R.id.hackerDebug, "field 'hackerDebug'", Button.class);
    view2131362064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    view2131362058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cupo, "method 'onViewClicked'");
    view2131362059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onViewClicked'");
    view2131362060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "method 'onViewClicked'");
    view2131362061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project, "method 'onViewClicked'");
    view2131362062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageCenter, "method 'onViewClicked'");
    view2131362048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingIcon, "method 'onViewClicked'");
    view2131362049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderType_all, "method 'onViewClicked'");
    view2131362054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderType_waitPay, "method 'onViewClicked'");
    view2131362055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderType_done, "method 'onViewClicked'");
    view2131362056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderType_cancelled, "method 'onViewClicked'");
    view2131362057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.mobile = null;
    target.loginRoot = null;
    target.nologinRoot = null;
    target.setting = null;
    target.hackerDebug = null;

    view2131362050.setOnClickListener(null);
    view2131362050 = null;
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
    view2131362063.setOnClickListener(null);
    view2131362063 = null;
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
    view2131362058.setOnClickListener(null);
    view2131362058 = null;
    view2131362059.setOnClickListener(null);
    view2131362059 = null;
    view2131362060.setOnClickListener(null);
    view2131362060 = null;
    view2131362061.setOnClickListener(null);
    view2131362061 = null;
    view2131362062.setOnClickListener(null);
    view2131362062 = null;
    view2131362048.setOnClickListener(null);
    view2131362048 = null;
    view2131362049.setOnClickListener(null);
    view2131362049 = null;
    view2131362054.setOnClickListener(null);
    view2131362054 = null;
    view2131362055.setOnClickListener(null);
    view2131362055 = null;
    view2131362056.setOnClickListener(null);
    view2131362056 = null;
    view2131362057.setOnClickListener(null);
    view2131362057 = null;
  }
}
