/*
 * Shows a payment-success screen for one order and displays the amount passed in by the starter
 * method. The title bar's right-hand text button closes the screen. The two buttons below open the
 * order's detail page or return to a fresh main screen.
 */
package com.valvivan.mall.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.base.BaseActivity;

public class PayStatusSuccessActivity extends BaseActivity {

    @BindView(R.id.payAmount)
    TextView payAmount;

    public static final String ARG_ORDER_ID = "order_id";
    public static final String ARG_MONEY = "money";
    public String orderId;
    public String money;


    public static void startPayStatusSuccessActivity(Context context, String orderID, String money) {
        Intent intent = new Intent(context, PayStatusSuccessActivity.class);
        intent.putExtra(ARG_ORDER_ID, orderID);
        intent.putExtra(ARG_MONEY, money);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("支付成功");
        setRightBtnOnlyText("完成", new OnTitleBarBtnCallback() {
            @Override
            public void performAction() {
                finish();
            }
        });

        // Both extras are kept in fields so that the click handler can reuse orderId.
        orderId = getIntent().getStringExtra(ARG_ORDER_ID);
        money = getIntent().getStringExtra(ARG_MONEY);

        // The amount is shown as received, prefixed with the yuan sign; a missing extra displays
        // as "￥null".
        payAmount.setText("￥" + money);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pay_status_success;
    }

    @Override
    public void initView() {

    }

    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.viewOrder, R.id.backHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewOrder:
                // This screen is not finished, so it stays underneath the detail page.
                OrderDetailActivity.startOrderDetailActivity(this, orderId);
                break;
            case R.id.backHome:
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes every activity in the task, this one
                // included, before MainActivity starts fresh.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }
}
