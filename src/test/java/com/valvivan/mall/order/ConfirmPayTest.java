/*
 * Pays the user's single unpaid order from the list's pay-now button three times. The first try
 * has no result set, the second is set to "4000" and the third to "9000". Each answer is checked
 * by its toast, and the pay screen closes only after the paid answer.
 */
package com.valvivan.mall.order;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.order.ConfirmPayActivity;
import com.valvivan.mall.activity.order.OrderListActivity;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pay an unpaid order from the order list; the billing stand-in answers unpaid unless the test sets a paid answer. */
public class ConfirmPayTest extends OrderTestBase {

    @Test
    public void payNowFromTheListStaysUnpaidUntilTheBillingAnswersPaid() throws IOException {
        logIn(MOBILE, PASSWORD);
        OrderListActivity orders = OrderListTest.openOrders(R.id.orderType_waitPay);
        RecyclerView paying = orderTab(orders, "paying");
        waitUntil("the order to pay", () -> OrderListTest.size(paying) == 1);
        clickIn(paying, 0, R.id.payNow);
        ConfirmPayActivity pay = next(ConfirmPayActivity.class);
        // The pay screen receives the order's serial number and shows its amount of 3299.00.
        assertEquals("SN202612010001", pay.sn);
        assertEquals("￥3299.00", ((TextView) pay.findViewById(R.id.moneyTV)).getText().toString());

        click(pay.findViewById(R.id.confirmPay));
        waitToast("支付取消");
        // A cancelled payment keeps the pay screen open, so the same button can be tapped again.
        assertFalse(pay.isFinishing());

        PayTask.setNextResultForTest("4000");
        click(pay.findViewById(R.id.confirmPay));
        waitToast("支付失败,错误码4000");
        // Joins every text of the dialog that a failed payment shows, so the assertion message
        // prints what was on screen.
        String shown = String.join(" ", texts(dialog().getWindow().getDecorView()));
        assertTrue(shown, shown.contains("结果信息:resultStatus={4000};memo={"));

        PayTask.setNextResultForTest("9000");
        click(pay.findViewById(R.id.confirmPay));
        waitToast("支付成功");
        assertTrue(pay.isFinishing());
    }
}
