/*
 * Declares an empty abstract base for order screens that adds nothing to BaseActivity.
 */
package com.valvivan.mall.activity.order;

import com.valvivan.mall.base.BaseActivity;

public abstract class OrderBaseActivity extends BaseActivity {
}
