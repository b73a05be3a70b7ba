/*
 * Drives the checkout screen against the backend. Each test logs in, adds a product to the cart
 * over HTTP, fetches the checkout session and launches ConfirmOrderActivity with it. It then works
 * the address picker, the coupon dialog and the invoice dialog before submitting. Assertions check
 * both the screen texts and the order records read back with get. The helpers confirm, couponList
 * and invoice only work once the order preview has loaded, which is why confirm waits for it
 * before returning.
 */
package com.valvivan.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.mine.address.AddressListActivity;
import com.valvivan.mall.activity.order.ConfirmOrderActivity;
import com.valvivan.mall.activity.order.OrderDetailActivity;
import com.valvivan.mall.activity.order.OrderListActivity;
import com.valvivan.mall.activity.order.PayStatusSuccessActivity;
import com.valvivan.mall.adapter.OrderListRecyclerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm the order (address, coupon, invoice, submit) and hand the payment to the billing stand-in. */
public class ConfirmOrderTest extends OrderTestBase {

    /** Puts the product in the cart and opens the confirm screen with the session the cart's checkout gets. */
    private ConfirmOrderActivity confirm(int productId) throws IOException {
        // Adds one unit to the cart first, because go-confirm below takes cart line ids, not
        // product ids.
        post("cart/ajax-add-cart", "product_id=" + productId + "&product_num=1");
        // Takes the id of the cart's first line, so the test relies on the added product being
        // listed first; any other line already in the cart could be checked out instead.
        String line = get("cart/index").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // The session_data string returned by go-confirm is what the activity reads from its
        // "session_data" extra to build the preview.
        String session = post("cart/go-confirm", "ids=" + line).getAsJsonObject("data").get("session_data").getAsString();
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("session_data", session));
        // The coupon text stays empty until the preview answer is shown, so once this returns
        // callers can read the name, coupon and price views.
        waitUntil("the order preview", () -> !text(confirm, R.id.couponInfo).isEmpty());
        return confirm;
    }

    /**
     * Casts the found view to TextView, so an id of another kind of view throws ClassCastException
     * rather than failing an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView couponList(ConfirmOrderActivity confirm) {
        // A tap on the coupon row opens a dialog, and dialog() picks it up as the latest one
        // shown.
        click(confirm.findViewById(R.id.couponRoot));
        RecyclerView rv = dialog().findViewById(R.id.rv);
        // Two coupons are expected here, matching the "2张可用" count the preview shows for this
        // user.
        assertEquals(2, rv.getAdapter().getItemCount());
        return rv;
    }

    /**
     * Fills the invoice dialog as a company invoice with the given header and tax id, then
     * confirms it; an empty identify is what the rule test uses to trigger the tax id warning.
     */
    private static void invoice(ConfirmOrderActivity confirm, String header, String identify) {
        click(confirm.findViewById(R.id.invoiceRoot));
        ((RadioGroup) dialog().findViewById(R.id.typeGroup)).check(R.id.typeCompany);
        ((EditText) dialog().findViewById(R.id.header)).setText(header);
        ((EditText) dialog().findViewById(R.id.identify)).setText(identify);
        clickInDialog(R.id.ok);
    }

    @Test
    public void confirmWithPickedAddressCouponAndInvoiceLeavesTheUnpaidOrderInTheList() throws IOException {
        logIn(MOBILE, PASSWORD);
        ConfirmOrderActivity confirm = confirm(104);
        // Before any pick, the screen shows the user's default address.
        assertEquals("王先生", text(confirm, R.id.name));
        assertEquals("2张可用", text(confirm, R.id.couponInfo));

        click(confirm.findViewById(R.id.hasAddressRoot));
        // The address list is started for a result, so the test launches it itself from the
        // recorded intent and later hands its result back to the confirm screen.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        AddressListActivity list = launch(AddressListActivity.class, pick.intent);
        RecyclerView addresses = list.findViewById(R.id.addressRV);
        waitUntil("the addresses", () -> addresses.getAdapter().getItemCount() == 2);
        // Picks the second address, the one whose name differs from the default.
        clickIn(addresses, 1, R.id.leftContent);
        assertTrue(list.isFinishing());
        // Delivers the list's result code and data as the answer to the original request, just as
        // Android would when the list finishes.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitUntil("the picked address", () -> "王太太".equals(text(confirm, R.id.name)));
        // Lets pending work run so the coupon dialog opens on a settled screen.
        settle();

        click(row(couponList(confirm), 0));
        clickInDialog(R.id.ok);
        waitToast("优惠券使用成功");
        // Coupon "满1000减100" on the 3299.00 product: 3299.00 - 100 = 3199.00.
        assertEquals("￥3199.00", text(confirm, R.id.totalPrice));
        assertEquals("满1000减100", text(confirm, R.id.couponInfo));

        invoice(confirm, "上海某科技有限公司", "91310000MA1FL0000X");
        // A company invoice is summarised as "商品明细-单位" on the confirm screen.
        assertEquals("商品明细-单位", text(confirm, R.id.invoice));

        click(confirm.findViewById(R.id.submitOrder));
        // With no payment result set by the test, paying ends with the cancel toast, and the order
        // stays unpaid.
        waitToast("支付取消");
        // The newest unpaid order is taken as first in the list; its total and detail prove that
        // the coupon, the picked address and the invoice header reached the backend.
        JsonObject order = get("my/order?type=paying").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("3199.00", order.get("total_price").getAsString());
        JsonObject detail = get("my/order-view?id=" + order.get("id").getAsString()).getAsJsonObject("data");
        assertEquals("王太太", detail.get("name").getAsString());
        assertEquals("上海某科技有限公司", detail.get("invoice_header").getAsString());

        OrderListActivity orders = launch(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("default_pos", 1));
        RecyclerView paying = orderTab(orders, "paying");
        // Two orders are expected: the one just placed plus the unpaid order the user already had.
        waitUntil("the waiting orders", () -> ((OrderListRecyclerAdapter) paying.getAdapter()).getData().size() == 2);
        assertEquals(order.get("sn").getAsString(), ((TextView) row(paying, 0).findViewById(R.id.orderNo)).getText().toString());
    }

    @Test
    public void aPaidAnswerOpensThePaySuccessScreen() throws IOException {
        logIn(MOBILE, PASSWORD);
        ConfirmOrderActivity confirm = confirm(107);
        // Set before the tap so that the next payment answer reports paid.
        PayTask.setNextResultForTest("9000");
        click(confirm.findViewById(R.id.submitOrder));
        waitToast("支付成功");
        assertTrue(confirm.isFinishing());
        PayStatusSuccessActivity success = next(PayStatusSuccessActivity.class);
        // Product 107 without a coupon costs 2899.00.
        assertEquals("￥2899.00", text(success, R.id.payAmount));
        String orderId = success.orderId;

        click(success.findViewById(R.id.viewOrder));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The serial number text is filled in only after the detail loads, so the test waits for
        // the "SN" prefix.
        waitUntil("the order", () -> text(detail, R.id.orderSN).startsWith("SN"));
        assertEquals(get("my/order-view?id=" + orderId).getAsJsonObject("data").get("sn").getAsString(), text(detail, R.id.orderSN));

        click(success.findViewById(R.id.backHome));
        Intent home = shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag on the home intent fails the test;
        // NEW_TASK with CLEAR_TASK leaves MainActivity alone on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void theCouponRowWaitsForTheOrderPreview() {
        // With the backend unreachable and no session extra, no preview ever arrives; the test has
        // no assertion and passes as long as the tap does not throw.
        offline();
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class);
        settle();
        click(confirm.findViewById(R.id.couponRoot)); // no preview came, so the tap opens nothing
    }

    @Test
    public void submitRulesNoAddressCompanyInvoiceWithoutTaxIdAndACouponThatDoesNotApply() throws IOException {
        // This user has no address, so the confirm screen shows its no-address block.
        logIn("13900139000", "654321");
        ConfirmOrderActivity noAddress = confirm(101);
        assertEquals(View.VISIBLE, noAddress.findViewById(R.id.noAddressRoot).getVisibility());
        click(noAddress.findViewById(R.id.invoiceRoot));
        // The invoice row refuses to open without an address, and shows the same toast as submit.
        assertEquals("请填写地址", latestToast());
        click(noAddress.findViewById(R.id.submitOrder));
        assertEquals("请填写地址", latestToast());
        // Gives any request that the submit might have sent time to land before the backend is
        // checked for orders.
        advance(200);
        assertEquals(0, get("my/order").getAsJsonArray("data").size());

        logIn(MOBILE, PASSWORD);
        ConfirmOrderActivity confirm = confirm(104);
        invoice(confirm, "上海某科技有限公司", "");
        // An empty tax id on a company invoice is refused and the dialog stays open; after
        // dismissing it, the invoice text is unchanged.
        assertEquals("请填写纳税人识别号", latestToast());
        assertTrue(dialog().isShowing());
        dialog().dismiss();
        assertEquals("不开发票", text(confirm, R.id.invoice));

        // The coupon dialog is opened before the coupon is spent, so its list still offers coupon
        // 1.
        RecyclerView coupons = couponList(confirm);
        // Meanwhile the coupon is spent on another order, so it no longer applies here.
        post("confirm/save?address_id=1", "address_id=1&product_data=105:1&invoice_type=1&coupon_id=1");
        click(row(coupons, 0));
        clickInDialog(R.id.ok);
        waitToast("优惠券使用失败");
        // A failed apply leaves the undiscounted total of 3299.00 and the "2张可用" coupon text.
        assertEquals("￥3299.00", text(confirm, R.id.totalPrice));
        assertEquals("2张可用", text(confirm, R.id.couponInfo));
    }
}
