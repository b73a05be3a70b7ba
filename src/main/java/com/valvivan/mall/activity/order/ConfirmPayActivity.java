/*
 * Shows the amount due for an order and pays it through the Alipay SDK. The starter puts the order
 * number and amount into the intent, and onCreate reads them into fields. The confirm button sends
 * the order number to the server to get a signed order string, and that string goes to the Alipay
 * SDK on a background thread. The SDK's result map comes back to the main thread through mHandler,
 * which reports the outcome and posts events so order list and detail screens reload.
 */
package com.valvivan.mall.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.alipay.PayResult;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.OrderSignResponse;
import com.valvivan.mall.event.RefreshOrderDetail;
import com.valvivan.mall.event.RefreshOrderList;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:确认付款
 *
 */
public class ConfirmPayActivity extends BaseActivity {

    @Override
    public void initView() {
    }

    public static final String ARG_SN = "sn";
    public static final String ARG_MONEY = "money";

    /**
     * Puts the two extras that onCreate reads: sn is the order number later sent for signing, and
     * money is only displayed.
     */
    public static void startConfirmPayActivity(Context context, String sn, String money) {
        Intent intent = new Intent(context, ConfirmPayActivity.class);
        intent.putExtra(ARG_SN, sn);
        intent.putExtra(ARG_MONEY, money);
        context.startActivity(intent);
    }

    @BindView(R.id.moneyTV)
    TextView moneyTV;

    public String sn;
    public String money;

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {
        enabledBackButton();
        setTitleBarTitle("确认付款");
        sn = getIntent().getStringExtra(ARG_SN);
        money = getIntent().getStringExtra(ARG_MONEY);
        // The amount string is shown unchanged after the yuan sign, so a passed "12.50" appears as
        // ￥12.50.
        moneyTV.setText("￥" + money);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.confirmPay)
    public void onConfirmPayClicked() {
        // Uses the order number read in onCreate, and each click starts a new signing request
        // followed by a new payment.
        genPayOrderSignAction(sn);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_confirm_pay;
    }

    /**
     * Only onSuccess is overridden here, and the signed string from the response is handed
     * straight to alipayAction.
     */
    public void genPayOrderSignAction(String orderSN) {
        new Api(this).genPayIndex(orderSN, new JsonCallback<OrderSignResponse>() {
            @Override
            public void onSuccess(Response<OrderSignResponse> response) {
                String sign = response.body().data.orderSign;
                LogUtils.i("订单签名---" + sign);
                alipayAction(sign);
            }
        });
    }

    /**
     * Tags payment results posted from the pay thread so handleMessage can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LogUtils.i("obj---" + msg.obj);
                    // msg.obj is the map returned by payV2, and PayResult wraps it to expose
                    // status, result and memo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtils.i("支付-------------------------------");
                    LogUtils.i(payResult.toString());
                    LogUtils.i(resultInfo);
                    LogUtils.i(resultStatus);
                    LogUtils.i(payResult.getMemo());
                    LogUtils.i("支付-------------------------------");

                    // Status "9000" shows a success toast and closes the screen. "6001" shows a
                    // cancel toast and stays. Any other code stays open and shows a long toast
                    // plus a dialog with the code and the full result text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort("支付取消");
                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.showLong("支付失败,错误码" + resultStatus);
                            new AlertDialog.Builder(ConfirmPayActivity.this).setMessage("支付失败,错误码" + resultStatus + "\n结果信息:" + payResult.toString()).setCancelable(true).create().show();
                        }
                    }

                    // Posted for every outcome, including cancel and failure, so subscribed
                    // screens such as OrderDetailActivity fetch the order state again.
                    EventBus.getDefault().post(new RefreshOrderList());
                    EventBus.getDefault().post(new RefreshOrderDetail());
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread. Its result is passed
     * back through mHandler because views may only be touched on the main thread.
     */
    public void alipayAction(final String orderInfoSign) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfoSign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
