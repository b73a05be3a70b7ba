/*
 * Runs the order confirmation screen. It takes an opaque session_data string from the launching
 * intent and sends it to confirmIndex, whose response fills allEntity (address, products, coupon
 * label, total, free-post flag) and is drawn by bindAllInfo. The user can pick an address (the
 * picker result triggers a fresh confirmIndex), apply a coupon (ajaxValidCoupon rewrites
 * coupon_id, label and total on allEntity), set invoice fields and toggle Alipay. Submitting
 * validates those choices, and confirmSave returns an order signature and orderId. alipayAction
 * then runs the Alipay PayTask on a worker thread and posts the result to mHandler on the main
 * thread, which routes by status. allEntity and currentAddress are shared state written by
 * responses and read by the later steps.
 */
package com.valvivan.mall.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.mine.address.AddressListActivity;
import com.valvivan.mall.adapter.ConfirmIndexProductListRecyclerAdapter;
import com.valvivan.mall.alipay.PayResult;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.dialog.InvoiceAlertDialog;
import com.valvivan.mall.dialog.OrderConfirmCouponAlertDialog;
import com.valvivan.mall.entity.entity.AddressEntity;
import com.valvivan.mall.entity.response.ConfirmIndexResponse;
import com.valvivan.mall.entity.response.CouponValidResponse;
import com.valvivan.mall.entity.response.OrderSignResponse;
import com.yanzhenjie.permission.AndPermission;

import java.util.Map;

import per.goweii.anylayer.AnyLayer;

public class ConfirmOrderActivity extends BaseActivity {


    /**
     * Launcher; the "session_data" extra key must match the one read back in onCreate.
     */
    public static void startConfirmOrderActivity(Context context, String session_data) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("session_data", session_data);
        context.startActivity(intent);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @BindView(R.id.hasAddressRoot)
    LinearLayout hasAddressRoot;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.noAddressRoot)
    TextView noAddressRoot;


    @BindView(R.id.productRV)
    RecyclerView mProductRV;

    /**
     * Created with no data in initProductRV and filled only by bindAllInfo through setNewData, so
     * it must exist before the first confirmIndex response arrives.
     */
    ConfirmIndexProductListRecyclerAdapter mProductAdapter;

    @BindView(R.id.couponInfo)
    TextView couponInfo;


    @BindView(R.id.viewTransFee)
    TextView viewTransFee;
    @BindView(R.id.noTransFee)
    TextView noTransFee;

    @BindView(R.id.invoice)
    TextView invoiceTV;

    @BindView(R.id.totalPriceTop)
    TextView totalPriceTop;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.submitOrder)
    TextView submitOrder;

    @BindView(R.id.alipayCheck)
    ImageView alipayCheck;

    /**
     * Passed unchanged to every confirmIndex call, including the refetch after an address change.
     */
    String session_data;

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {
        enabledBackButton();
        setTitleBarTitle("确认订单");
        session_data = getIntent().getStringExtra("session_data");
        LogUtils.i("session------" + session_data);
    }


    /**
     * Null until the first confirmIndex success, and replaced as a whole on each later success; a
     * coupon applied through the dialog is overwritten by the server's values after an
     * address-triggered refetch.
     */
    ConfirmIndexResponse.ConfirmIndexEntity allEntity;
    /**
     * Set either from the server response in bindAllInfo or from the address picker result; while
     * null, the invoice dialog and order submission both stop with a toast.
     */
    AddressEntity currentAddress;


    /**
     * The adapter is built before confirmIndex starts because the response handler calls
     * setNewData on it.
     */
    @Override
    public void initView() {
        initProductRV();
        confirmIndex();
    }

    private void initProductRV() {
        mProductRV.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mProductRV.setLayoutManager(manager);

        mProductAdapter = new ConfirmIndexProductListRecyclerAdapter(null);
        mProductAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // come first.
        mProductAdapter.bindToRecyclerView(mProductRV);
        mProductAdapter.setEmptyView(R.layout.layout_empty_default);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    /**
     * One handler for the seven views that the binding class wires with click listeners.
     */
    @OnClick({R.id.hasAddressRoot, R.id.viewTransFee, R.id.submitOrder, R.id.alipayRoot,
            R.id.couponRoot, R.id.noAddressRoot, R.id.invoiceRoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipayRoot:
                // Starts true, so the first tap unchecks it; confirmSave refuses to submit while
                // it is false.
                isAlipayChecked = !isAlipayChecked;
                alipayCheck.setImageResource(isAlipayChecked ? R.drawable.ic_check_shopcart_yes : R.drawable.ic_check_shopcart_no);
                break;

            case R.id.invoiceRoot:
                showInvoiceDialog();
                break;

            case R.id.couponRoot:
                showCouponDialog();
                break;
            case R.id.noAddressRoot:
            case R.id.hasAddressRoot:
                // Passes this class's simple name as the caller tag; the chosen address comes back
                // through onActivityResult.
                AddressListActivity.startAddressListActivity(this, ConfirmOrderActivity.class.getSimpleName());
                break;
            case R.id.viewTransFee:
                showViewTransFeeDialog();
                break;
            case R.id.submitOrder:
                confirmSave();
                break;
        }
    }


    /**
     * Only the Alipay toggle exists, so this flag alone decides whether a payment method counts as
     * chosen.
     */
    boolean isAlipayChecked = true;

    /**
     * "1" is treated as personal, and any other value is labelled as company. Header and identify
     * stay null until the dialog callback first fires.
     */
    String invoice_type = "1";
    String invoice_header;
    String invoice_identify;

    /**
     * The dialog is seeded with the current address's name and mobile, so an address is required
     * first.
     */
    public void showInvoiceDialog() {
        if (currentAddress == null) {
            ToastUtils.showShort("请填写地址");
            return;
        }
        String name = currentAddress.name;
        String mobile = currentAddress.mobile;
        InvoiceAlertDialog dialog = new InvoiceAlertDialog(this, invoice_type, name, mobile, new InvoiceAlertDialog.OnInvoiceCallback() {
            @Override
            public void onInvoiceCallback(String type, String header, String identify) {
                invoice_type = type;
                invoice_header = header;
                invoice_identify = identify;
                if ("1".equals(invoice_type)) {
                    invoiceTV.setText("商品明细-个人");
                } else {
                    invoiceTV.setText("商品明细-单位");
                }
            }
        });
        dialog.show();
    }

    public void showCouponDialog() {
        // allEntity is null until the first confirmIndex response arrives; a tap on the coupon
        // row before then does nothing.
        if (allEntity == null) {
            return;
        }
        // A callback position of -1 clears the coupon. coupon_id stays "0" and product_data is
        // sent as "0", but validation is still called so the server returns the total without a
        // coupon. Any other position sends the id of that list entry.
        new OrderConfirmCouponAlertDialog(this, allEntity.getCouponList(), new OrderConfirmCouponAlertDialog.OnConfirmCouponClickCallback() {
            @Override
            public void onConfirmCouponClickCallback(int position) {
                String coupon_id = "0";
                String product_data = allEntity.product_data;
                if (position == -1) {
                    product_data = "0";
                } else {
                    coupon_id = allEntity.getCouponList().get(position).id;
                }
                String providerId = LocalPreference.getProviderId();
                // Effectively-final copy so the inner callback can capture it.
                String finalCoupon_id = coupon_id;
                new Api(ConfirmOrderActivity.this).ajaxValidCoupon(providerId, coupon_id, product_data, new JsonCallback<CouponValidResponse>() {
                    @Override
                    public void onSuccess(Response<CouponValidResponse> response) {
                        if (response.body().ok == 1) {
                            // The success toast is skipped when the coupon is being cleared ("0").
                            if (!"0".equals(finalCoupon_id)) {
                                ToastUtils.showShort("优惠券使用成功");
                            }
                            // confirmSave later sends this coupon_id. Both price labels are
                            // refreshed with the server's new total, for example "￥" + total.
                            allEntity.coupon_id = response.body().data.coupon_id;
                            allEntity.couponLabel = response.body().data.couponLabel;
                            allEntity.total = response.body().data.total;

                            couponInfo.setText(allEntity.couponLabel);
                            totalPriceTop.setText("￥" + allEntity.total);
                            totalPrice.setText("￥" + allEntity.total);

                        } else {
                            // On ok != 1 allEntity is left untouched, so the previous coupon and
                            // total stay in effect.
                            ToastUtils.showShort("优惠券使用失败");
                        }

                    }
                });
            }
        }).show();
    }


    public void showViewTransFeeDialog() {
        AnyLayer.with(this)
                .contentView(R.layout.layout_dialog_fee_tip)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .show();
    }


    /**
     * Sends an empty address_id when no address is known yet. Whatever address the response
     * carries then replaces currentAddress in bindAllInfo.
     */
    public void confirmIndex() {
        String providerId = LocalPreference.getProviderId();
        String address_id = "";
        if (currentAddress != null) {
            address_id = "" + currentAddress.id;
        }
        new Api(ConfirmOrderActivity.this).confirmIndex(providerId, address_id, session_data, new JsonCallback<ConfirmIndexResponse>() {
            @Override
            public void onSuccess(Response<ConfirmIndexResponse> response) {
                allEntity = response.body().data;
                bindAllInfo();
            }
        });
    }

    /**
     * currentAddress is overwritten from the response, so the address view pair always reflects
     * the server's choice. Exactly one view of each pair is visible. The submit button is enabled
     * only when isOk is true, and is_free_post "1" shows noTransFee instead of the fee link.
     */
    public void bindAllInfo() {
        currentAddress = allEntity.address;
        if (currentAddress == null) {
            hasAddressRoot.setVisibility(View.GONE);
            noAddressRoot.setVisibility(View.VISIBLE);
        } else {
            hasAddressRoot.setVisibility(View.VISIBLE);
            noAddressRoot.setVisibility(View.GONE);
            name.setText(currentAddress.name);
            mobile.setText(currentAddress.mobile);
            address.setText(currentAddress.address);
        }
        mProductAdapter.setNewData(allEntity.getProduct());
        couponInfo.setText(allEntity.couponLabel);

        submitOrder.setEnabled(allEntity.isOk);
        if ("1".equals(allEntity.is_free_post)) {
            viewTransFee.setVisibility(View.GONE);
            noTransFee.setVisibility(View.VISIBLE);
        } else {
            viewTransFee.setVisibility(View.VISIBLE);
            noTransFee.setVisibility(View.GONE);
        }

        totalPriceTop.setText("￥" + allEntity.total);
        totalPrice.setText("￥" + allEntity.total);

    }


    /**
     * Checks run in this order and the first failure stops with a toast: address, Alipay checked,
     * and then, only for invoice type "2", a non-empty header and identify.
     */
    public void confirmSave() {
        if (currentAddress == null) {
            ToastUtils.showShort("请填写地址");
            return;
        }
        if (!isAlipayChecked) {
            ToastUtils.showShort("请勾选支付方式");
            return;
        }
        if ("2".equals(invoice_type)) {
            if (TextUtils.isEmpty(invoice_header)) {
                ToastUtils.showShort("请先填写单位名称");
                return;
            }
            if (TextUtils.isEmpty(invoice_identify)) {
                ToastUtils.showShort("请填写纳税人识别号");
                return;
            }
        }

        String providerId = LocalPreference.getProviderId();
        String address_id = "" + currentAddress.id;
        String product_data = allEntity.product_data;
        String _invoice_type = invoice_type;
        String _invoice_header = invoice_header;
        String _invoice_identify = invoice_identify;
        // A personal invoice sends empty header and identify even if company values were typed
        // earlier and the type was switched back.
        if ("1".equals(_invoice_type)) {
            _invoice_header = "";
            _invoice_identify = "";
        }

        // Carries the coupon last confirmed by ajaxValidCoupon, or the one from confirmIndex if
        // none was applied.
        String _coupon_id = allEntity.coupon_id;
        String invoice_info = "";
        new Api(ConfirmOrderActivity.this).
                confirmSave(providerId, address_id, product_data, _invoice_type, _invoice_header, _invoice_identify, invoice_info, _coupon_id, new JsonCallback<OrderSignResponse>() {
                    @Override
                    public void onSuccess(Response<OrderSignResponse> response) {
                        // When ok is not 1, nothing happens on screen and the user stays on this
                        // page.
                        if (response.body().ok == 1) {
                            String orderSign = response.body().data.orderSign;
                            // Kept in a field so the pay-result handler can pass it to the success
                            // screen.
                            orderId = response.body().data.orderId;

                            LogUtils.i("订单签名---" + orderSign);

                            alipayAction(orderSign);
                        }
                    }
                });
    }


    String orderId;
    /**
     * Tag for pay-result messages; the handler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so handleMessage may show toasts and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in alipayAction.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        PayStatusSuccessActivity.startPayStatusSuccessActivity(ConfirmOrderActivity.this, orderId, allEntity.total);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("支付取消");
                    } else {
                        // Any status other than the two checked above counts as failure: it opens
                        // the order list with 0 and closes this screen.
                        ToastUtils.showLong("支付失败,错误码" + resultStatus);
                        OrderListActivity.startOrderListActivity(ConfirmOrderActivity.this, 0);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * payV2 blocks until the payment UI returns, so it runs on a new thread. The true argument
     * asks the SDK to show its loading indicator.
     */
    public void alipayAction(String orderInfoSign) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfoSign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the main thread, where mHandler processes it.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddressListActivity returns the chosen address under the "Address" extra.
        if (resultCode == RESULT_OK && requestCode == AddressListActivity.REQUEST_CODE_ADDRESS) {
            currentAddress = (AddressEntity) data.getSerializableExtra("Address");
            if (currentAddress != null) {
                if (currentAddress == null) {
                    hasAddressRoot.setVisibility(View.GONE);
                    noAddressRoot.setVisibility(View.VISIBLE);
                } else {
                    hasAddressRoot.setVisibility(View.VISIBLE);
                    noAddressRoot.setVisibility(View.GONE);
                    name.setText(currentAddress.name);
                    mobile.setText(currentAddress.mobile);
                    address.setText(currentAddress.address);
                }
                // Refetches with the new address id so the products, shipping flag and total are
                // recomputed for it.
                confirmIndex();
            }
        }
    }


    /**
     * 动态权限
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    /**
     * 第三方库实现动态权限
     */
    private void requestPermissionByAnd() {
        // 开始请求权限
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    ToastUtils.showShort(R.string.permission_already_granted);
                }).onDenied(permissions -> {
            ToastUtils.showShort(R.string.permission_rejected);
        }).start();
    }

    /**
     * 原生api实现获取动态权限
     */
    private void requestPermission() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

            ToastUtils.showShort(getString(R.string.permission_already_granted));

        }else {
            // 如果没授权,则请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only replies to PERMISSIONS_REQUEST_CODE are handled. An empty result array, as when the
        // request is interrupted, counts as rejected, and the first denied entry ends the loop
        // with a rejection toast.
        if (requestCode==PERMISSIONS_REQUEST_CODE){
            if(grantResults.length==0){
                ToastUtils.showShort(getString(R.string.permission_rejected));

            }else{
                for(int m:grantResults){
                    if (m==PackageManager.PERMISSION_DENIED){

                        ToastUtils.showShort(getString(R.string.permission_rejected));
                        return;
                    }
                }
                ToastUtils.showShort(getString(R.string.permission_granted));
            }
        }
    }

}
