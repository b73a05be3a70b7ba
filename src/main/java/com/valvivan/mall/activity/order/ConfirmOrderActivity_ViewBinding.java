/*
 * Connects ConfirmOrderActivity's view fields and click handler to the inflated layout, and later
 * undoes that. The constructor looks up each id under the source view, casts it to the field's
 * type and stores it on the target. Seven clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind clears the target fields, detaches those listeners and can run
 * only once.
 */
package com.valvivan.mall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    private ConfirmOrderActivity target;

    /**
     * The click views are kept so unbind can detach their listeners.
     */
    private View viewCouponRoot;
    /**
     * Each of these holds a clickable view so unbind can remove its listener, including the three
     * that have no field on the activity.
     */
    private View viewViewTransFee;
    private View viewSubmitOrder;
    private View viewNoAddressRoot;
    private View viewHasAddressRoot;
    private View viewAlipayRoot;
    private View viewInvoiceRoot;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Uses the window's decor view as the source, so the content layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the message names both
        // the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.hasAddressRoot, "field 'hasAddressRoot' and method 'onViewClicked'");
        target.hasAddressRoot = Utils.castView(view, R.id.hasAddressRoot, "field 'hasAddressRoot'", LinearLayout.class);
        viewHasAddressRoot = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // released, so a quick double tap on submit is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.noAddressRoot, "field 'noAddressRoot' and method 'onViewClicked'");
        target.noAddressRoot = Utils.castView(view, R.id.noAddressRoot, "field 'noAddressRoot'", TextView.class);
        viewNoAddressRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProductRV = Utils.findRequiredViewAsType(source, R.id.productRV, "field 'mProductRV'", RecyclerView.class);
        target.couponInfo = Utils.findRequiredViewAsType(source, R.id.couponInfo, "field 'couponInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.viewTransFee, "field 'viewTransFee' and method 'onViewClicked'");
        target.viewTransFee = Utils.castView(view, R.id.viewTransFee, "field 'viewTransFee'", TextView.class);
        viewViewTransFee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noTransFee = Utils.findRequiredViewAsType(source, R.id.noTransFee, "field 'noTransFee'", TextView.class);
        target.invoiceTV = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoiceTV'", TextView.class);
        target.totalPriceTop = Utils.findRequiredViewAsType(source, R.id.totalPriceTop, "field 'totalPriceTop'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onViewClicked'");
        target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", TextView.class);
        viewSubmitOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.alipayCheck = Utils.findRequiredViewAsType(source, R.id.alipayCheck, "field 'alipayCheck'", ImageView.class);
        // couponRoot, alipayRoot and invoiceRoot are bound only for clicks; the activity keeps no
        // field for them.
        view = Utils.findRequiredView(source, R.id.couponRoot, "method 'onViewClicked'");
        viewCouponRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipayRoot, "method 'onViewClicked'");
        viewAlipayRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoiceRoot, "method 'onViewClicked'");
        viewInvoiceRoot = view;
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
        ConfirmOrderActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, which marks the binding as spent before the fields are
        // released.
        this.target = null;

        target.hasAddressRoot = null;
        target.name = null;
        target.mobile = null;
        target.address = null;
        target.noAddressRoot = null;
        target.mProductRV = null;
        target.couponInfo = null;
        target.viewTransFee = null;
        target.noTransFee = null;
        target.invoiceTV = null;
        target.totalPriceTop = null;
        target.totalPrice = null;
        target.submitOrder = null;
        target.alipayCheck = null;

        // Removing the listeners drops the anonymous classes' references to the activity that the
        // views would otherwise keep.
        viewCouponRoot.setOnClickListener(null);
        viewCouponRoot = null;
        viewViewTransFee.setOnClickListener(null);
        viewViewTransFee = null;
        viewSubmitOrder.setOnClickListener(null);
        viewSubmitOrder = null;
        viewNoAddressRoot.setOnClickListener(null);
        viewNoAddressRoot = null;
        viewHasAddressRoot.setOnClickListener(null);
        viewHasAddressRoot = null;
        viewAlipayRoot.setOnClickListener(null);
        viewAlipayRoot = null;
        viewInvoiceRoot.setOnClickListener(null);
        viewInvoiceRoot = null;
    }
}
