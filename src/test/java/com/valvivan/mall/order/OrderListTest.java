/*
 * Covers the order list reached from the mine tab and the order detail screen. The tests check the
 * four tabs' counts, cancelling from a row and from the detail, copying the serial number, and
 * opening the pay screen with the due amount. A refused cancel, a failed load-more retry and late
 * answers to detached tabs are tested too. openOrders, size and text are package-level helpers
 * that ConfirmPayTest and EvaluateTest also use.
 */
package com.valvivan.mall.order;

import android.support.v4.app.Fragment;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.order.ConfirmPayActivity;
import com.valvivan.mall.activity.order.OrderDetailActivity;
import com.valvivan.mall.activity.order.OrderListActivity;
import com.valvivan.mall.adapter.OrderListRecyclerAdapter;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order list's four tabs, cancelling from the list, and the order detail (copy, pay, cancel). */
public class OrderListTest extends OrderTestBase {

    /**
     * Counts the adapter's order data, which is what the tab holds, rather than the adapter's item
     * count.
     */
    static int size(RecyclerView rv) {
        return ((OrderListRecyclerAdapter) rv.getAdapter()).getData().size();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens the order list as the mine tab's order button does. */
    static OrderListActivity openOrders(int button) {
        MainActivity main = launch(MainActivity.class);
        // Index 4 is the tab whose screen holds the order buttons.
        tab(main, 4);
        click(main.findViewById(button));
        return next(OrderListActivity.class);
    }

    @Test
    public void tabsFilterByStateAndCancellingMovesTheOrder() throws IOException {
        logIn(MOBILE, PASSWORD);
        OrderListActivity orders = openOrders(R.id.orderType_all);
        // Reads the text color of the first tab title in the tab strip, which is expected to be
        // 0xFF333333 when the list opens on the all tab.
        assertEquals(0xFF333333, ((TextView) ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.stl)).getChildAt(0)).getChildAt(0)).getCurrentTextColor());
        RecyclerView all = orderTab(orders, ""), paying = orderTab(orders, "paying"), paid = orderTab(orders, "paid"), cancel = orderTab(orders, "cancel");
        // The all tab's 5 orders are the 1 unpaid, 3 done and 1 cancelled ones.
        waitUntil("every tab", () -> size(all) == 5 && size(paying) == 1 && size(paid) == 3 && size(cancel) == 1);
        assertEquals("SN202612010001", text(row(all, 0), R.id.orderNo));
        assertEquals("待付款", text(row(all, 0), R.id.orderStatus));
        assertTrue(texts(row(cancel, 0)).toString(), texts(row(cancel, 0)).contains("共2件商品，合计:"));

        clickIn(all, 0, R.id.cancelOrder);
        // The cancel asks for confirmation first; the right button of the dialog confirms it.
        clickInDialog(R.id.right);
        waitToast("取消成功");
        waitUntil("the cancelled state", () -> "已取消".equals(text(row(all, 0), R.id.orderStatus)));
        // A cancelled row hides its cancel button.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.cancelOrder).getVisibility());
        // The unpaid tab drops to 0 and the cancelled tab grows to 2, so the other tabs reload
        // after the cancel.
        waitUntil("the other tabs", () -> size(paying) == 0 && size(cancel) == 2);
        // The backend then reports state 3 for order 1001.
        assertEquals(3, get("my/order-view?id=1001").getAsJsonObject("data").get("state").getAsInt());
    }

    @Test
    public void detailCopiesTheNumberPaysTheDueAmountAndCancels() throws IOException {
        logIn(MOBILE, PASSWORD);
        // An order of 3299.00 with the 100.00 coupon, placed on the backend.
        post("confirm/save?address_id=1", "address_id=1&product_data=104:1&invoice_type=1&coupon_id=1");
        OrderListActivity orders = openOrders(R.id.orderType_waitPay);
        RecyclerView paying = orderTab(orders, "paying");
        // Two unpaid orders: the one just placed and the one the user already had.
        waitUntil("the orders to pay", () -> size(paying) == 2);
        // The placed order is first in the row order and shows 3299.00 less the 100.00 coupon,
        // which is 3199.00.
        assertTrue(texts(row(paying, 0)).toString(), texts(row(paying, 0)).contains("￥3199.00"));
        String sn = text(row(paying, 0), R.id.orderNo);
        clickIn(paying, 0, R.id.viewDetail);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The detail fills its views after loading, so the test waits until the serial number
        // matches the list row.
        waitUntil("the detail", () -> sn.equals(text(screen, R.id.orderSN)));
        assertEquals("待付款", text(screen, R.id.orderStatus_TV));
        assertEquals("3199.00", text(screen, R.id.needPayPrice));

        click(detail.findViewById(R.id.copySN));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the serial number on the clipboard.
        assertEquals(sn, clip.getText().toString());

        click(detail.findViewById(R.id.payNow));
        Activity pay = next(ConfirmPayActivity.class);
        assertEquals("￥3199.00", text(pay.getWindow().getDecorView(), R.id.moneyTV));

        // The detail screen is still tapped after the pay screen opened, because the test does not
        // return to it through Android.
        click(detail.findViewById(R.id.cancelOrder));
        clickInDialog(R.id.right);
        waitToast("取消成功");
        waitUntil("the cancelled detail", () -> "已取消".equals(text(screen, R.id.orderStatus_TV)));
        // A cancelled detail hides its whole bottom bar.
        assertEquals(View.GONE, detail.findViewById(R.id.bottomRoot).getVisibility());
        // The unpaid tab drops back to its one older order.
        waitUntil("the list without it", () -> size(paying) == 1);
    }

    @Test
    public void cancellingAnOrderThatCannotBeCancelledFails() throws IOException {
        logIn(MOBILE, PASSWORD);
        OrderListActivity orders = openOrders(R.id.orderType_waitPay);
        RecyclerView paying = orderTab(orders, "paying");
        waitUntil("the order to pay", () -> size(paying) == 1);
        get("my/ajax-order-cancel?id=1001");
        clickIn(paying, 0, R.id.cancelOrder);
        clickInDialog(R.id.right);
        waitToast("取消失败");
    }

    @Test
    public void aFailedLoadMoreOfTheOrdersAsksForTheSamePageAgain() throws Exception {
        logIn(MOBILE, PASSWORD);
        // The new rows take ids from 2000 up, so they stay distinct from the orders already there.
        addRows("orders", 4, 50, (x, i) -> x.addProperty("id", 2000 + i)); // 55 orders: pages of 50 and 5
        RecyclerView all = orderTab(openOrders(R.id.orderType_all), "");
        waitUntil("the first page", () -> size(all) == 50);
        // Receives the list's parent as well as the list, so it can work on both.
        nextPageFailsThenComes((View) all.getParent(), all);
        waitUntil("the second page", () -> size(all) == 55);
        // 55 distinct ids mean the retry asked for the page that had failed, with no orders
        // repeated or skipped.
        assertEquals(55, ((OrderListRecyclerAdapter) all.getAdapter()).getData().stream().map(o -> o.id).distinct().count());
    }

    @Test
    public void answersThatComeAfterTheListsViewsAreGoneAreDropped() throws IOException {
        logIn(MOBILE, PASSWORD);
        OrderListActivity orders = openOrders(R.id.orderType_all);
        settle();
        // Copies the fragments first because detaching changes the manager's fragment list during
        // the loop.
        java.util.List<Fragment> tabs = new java.util.ArrayList<>(orders.getSupportFragmentManager().getFragments());
        tabs.removeIf(f -> !(f instanceof com.valvivan.mall.fragment.order.OrderListFragment));
        for (Fragment f : tabs) {
            ((com.valvivan.mall.fragment.order.OrderListFragment) f).refreshEvent();
            orders.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        }
        // Lets those answers arrive while no tab has a view; any of them that throws fails the
        // test.
        settle();
        for (Fragment f : tabs)
            orders.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        RecyclerView all = orderTab(orders, "");
        // After reattaching, the all tab must still load its 5 orders.
        waitUntil("the orders", () -> size(all) == 5);
    }
}
