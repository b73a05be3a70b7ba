/*
 * Binds MineFragment's views. The constructor writes 7 views into fields on the fragment and sets
 * a debounced click listener on 15 views, and every listener forwards to onViewClicked. Each
 * clicked view is also kept in a field of this class so that unbind can detach its listener.
 * unbind clears the fragment fields, then removes and drops every listener. A second call to
 * unbind throws.
 */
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

  /**
   * These view fields are kept only so unbind can remove their listeners. Some of them have no
   * matching field on the fragment.
   */
  private View viewLoginRoot;

  private View viewNologinRoot;

  private View viewSetting;

  private View viewHackerDebug;

  private View viewAddress;

  private View viewCupo;

  private View viewComment;

  private View viewQuestion;

  private View viewProject;

  private View viewMessageCenter;

  private View viewSettingIcon;

  private View viewOrderType_all;

  private View viewOrderType_waitPay;

  private View viewOrderType_done;

  private View viewOrderType_cancelled;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // This one local is reused for each view in turn, and each view is copied into its own field
    // before the next lookup.
    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginRoot, "field 'loginRoot' and method 'onViewClicked'");
    target.loginRoot = view;
    viewLoginRoot = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
    // re-enables them, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 15 views share one handler, so onViewClicked has to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nologinRoot, "field 'nologinRoot' and method 'onViewClicked'");
    target.nologinRoot = view;
    viewNologinRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    // castView checks the type of a view that was already found, because this view needs both a
    // typed field and a listener.
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hackerDebug, "field 'hackerDebug' and method 'onViewClicked'");
    target.hackerDebug = Utils.castView(view, R.id.hackerDebug, "field 'hackerDebug'", Button.class);
    viewHackerDebug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view only has a click handler and no fragment field, so the reference kept here is the
    // only one.
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cupo, "method 'onViewClicked'");
    viewCupo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onViewClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "method 'onViewClicked'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project, "method 'onViewClicked'");
    viewProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageCenter, "method 'onViewClicked'");
    viewMessageCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingIcon, "method 'onViewClicked'");
    viewSettingIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four order-status entries use the same handler, which distinguishes them by id.
    view = Utils.findRequiredView(source, R.id.orderType_all, "method 'onViewClicked'");
    viewOrderType_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderType_waitPay, "method 'onViewClicked'");
    viewOrderType_waitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderType_done, "method 'onViewClicked'");
    viewOrderType_done = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderType_cancelled, "method 'onViewClicked'");
    viewOrderType_cancelled = view;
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
    MineFragment target = this.target;
    // target was nulled by an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after its view is destroyed.
    target.avatar = null;
    target.name = null;
    target.mobile = null;
    target.loginRoot = null;
    target.nologinRoot = null;
    target.setting = null;
    target.hackerDebug = null;

    // Each listener's anonymous class holds the fragment through the final target, so removing the
    // listeners frees the fragment from the views.
    viewLoginRoot.setOnClickListener(null);
    viewLoginRoot = null;
    viewNologinRoot.setOnClickListener(null);
    viewNologinRoot = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHackerDebug.setOnClickListener(null);
    viewHackerDebug = null;
    // Views with no fragment field still need their listener removed for the same reason.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewCupo.setOnClickListener(null);
    viewCupo = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewProject.setOnClickListener(null);
    viewProject = null;
    viewMessageCenter.setOnClickListener(null);
    viewMessageCenter = null;
    viewSettingIcon.setOnClickListener(null);
    viewSettingIcon = null;
    viewOrderType_all.setOnClickListener(null);
    viewOrderType_all = null;
    viewOrderType_waitPay.setOnClickListener(null);
    viewOrderType_waitPay = null;
    viewOrderType_done.setOnClickListener(null);
    viewOrderType_done = null;
    viewOrderType_cancelled.setOnClickListener(null);
    viewOrderType_cancelled = null;
  }
}
