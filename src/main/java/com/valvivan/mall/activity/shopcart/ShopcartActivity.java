/*
 * Shows the shopping cart as its own screen: it sets the layout, back button and title, then fills
 * the container with a cart fragment from initView.
 */
package com.valvivan.mall.activity.shopcart;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.fragment.ShopcartFragment;

/**
 * 购物车
 */
public class ShopcartActivity extends BaseActivity {

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_shopcart;
  }

  @Override
  public void onCreate(Bundle savedInstanceState, View containerView) {
    enabledBackButton();
    setTitleBarTitle("购物车");
  }

  @Override
  public void initView() {
    transFragment();
  }

  /**
   * 绑定购物车 Fragment
   */
  public void transFragment() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // Replace rather than add, so a repeated call still leaves one cart fragment in the container.
    fragmentTransaction.replace(R.id.shopcartContainer, ShopcartFragment.newInstance(false));
    // This does not throw if the activity state is already saved, but the change may not survive a
    // restore.
    fragmentTransaction.commitAllowingStateLoss();
  }
}
