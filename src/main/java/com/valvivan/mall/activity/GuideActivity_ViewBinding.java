/*
 * Looks up GuideActivity's banner, skip text and enter button in the window's decor view and
 * stores them in its fields. unbind() nulls them again and can run only once. No click listeners
 * are set here, because the banner itself handles the enter and skip views.
 */
package com.valvivan.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valvivan.mall.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mBannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBannerGuideBackground'", BGABanner.class);
    target.mTvGuideSkip = Utils.findRequiredViewAsType(source, R.id.tv_guide_skip, "field 'mTvGuideSkip'", TextView.class);
    target.mBtnGuideEnter = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'mBtnGuideEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerGuideBackground = null;
    target.mTvGuideSkip = null;
    target.mBtnGuideEnter = null;
  }
}
