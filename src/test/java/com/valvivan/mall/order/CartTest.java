/*
 * Robolectric tests for the shopping cart, both as the main screen's cart tab and as
 * ShopcartActivity, built on helpers inherited from OrderTestBase. Most tests log in and seed the
 * cart with posts to cart/ajax-add-cart before launching a screen, so the screen's first load
 * already sees those lines. Each test then waits for the cart's adapter to fill, drives rows,
 * dialogs and buttons, and checks the shown totals and toasts. Several tests end by asking the
 * server for its own copy of the cart or coupons.
 */
package com.valvivan.mall.order;

import com.valvivan.mall.fragment.ShopcartFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.activity.order.ConfirmOrderActivity;
import com.valvivan.mall.activity.shopcart.ShopcartActivity;
import com.valvivan.mall.adapter.ShopcartRecyclerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, as the cart tab and as ShopcartActivity (from a product's cart button). */
public class CartTest extends OrderTestBase {

    /**
     * Reads a child's text as a String; the cast fails if the id names a view that is not a
     * TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Counts entries in the adapter's data list, so the RecyclerView must be backed by a
     * ShopcartRecyclerAdapter.
     */
    private static int lines(RecyclerView rv) {
        return ((ShopcartRecyclerAdapter) rv.getAdapter()).getData().size();
    }

    @Test
    public void cartTabChangesQuantitiesChecksWithTheServerTotalAndChecksOut() throws IOException {
        logIn(MOBILE, PASSWORD);
        post("cart/ajax-add-cart", "product_id=105&product_num=1");
        post("cart/ajax-add-cart", "product_id=104&product_num=2");
        MainActivity main = launch(MainActivity.class);
        tab(main, 3);
        RecyclerView rv = main.findViewById(R.id.shopcartRV);
        TextView total = main.findViewById(R.id.totalMoney), go = main.findViewById(R.id.calcShopcartAction);
        waitUntil("two cart lines", () -> lines(rv) == 2);
        // the tab's second load and its total are still on the way: a total that comes after the
        // checkbox's would overwrite it
        long settled = System.currentTimeMillis() + 1000;
        waitUntil("the loads in flight", () -> System.currentTimeMillis() > settled);
        settle();
        assertEquals("史密斯前置过滤器", text(row(rv, 0), R.id.name));
        assertEquals("2", text(row(rv, 1), R.id.text_count));

        // Row 0 is product 105, the only checked line, so the total is its unit price, ￥1999.00.
        clickIn(rv, 0, R.id.checkbox);
        waitUntil("total of the checked line", () -> "￥1999.00".equals(total.getText().toString()));
        assertEquals("去结算(1)", go.getText().toString());
        // The count changes in the row at once, but the total comes back later, hence the wait
        // that follows.
        clickIn(rv, 0, R.id.button_add);
        assertEquals("2", text(row(rv, 0), R.id.text_count));
        waitUntil("total with the raised quantity", () -> "￥3998.00".equals(total.getText().toString()));
        clickIn(rv, 0, R.id.button_sub);
        waitUntil("total with the lowered quantity", () -> "￥1999.00".equals(total.getText().toString()));

        // With every line checked, the total is 1999 + 2 × 3299 = 8597, and the button counts
        // units, 1 + 2 = 3, not lines.
        click(main.findViewById(R.id.checkAll));
        waitUntil("total of all lines", () -> "￥8597.00".equals(total.getText().toString()));
        assertEquals("去结算(3)", go.getText().toString());
        click(go);
        waitUntil("checkout", () -> shadowOf(main).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        TextView confirmTotal = confirm.findViewById(R.id.totalPrice);
        waitUntil("the order preview", () -> "￥8597.00".equals(confirmTotal.getText().toString()));
        // The second line's quantity of two must appear on the confirm screen as "X2".
        assertTrue(screen(confirm), screen(confirm).contains("X2"));
    }

    @Test
    public void shopcartScreenClaimsAProductsCouponAndDeletesByASwipe() throws IOException {
        logIn(MOBILE, PASSWORD);
        post("cart/ajax-add-cart", "product_id=105&product_num=1");
        post("cart/ajax-add-cart", "product_id=104&product_num=1");
        GoodsDetailActivity goods = launch(GoodsDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("valvivan://app/goodsDetail?goodsId=105")));
        // Clears activities started so far, so next() takes the screen that the cart button opens.
        forgetStarted();
        click(goods.findViewById(R.id.shopcartTV));
        ShopcartActivity cart = next(ShopcartActivity.class);
        RecyclerView rv = cart.findViewById(R.id.shopcartRV);
        waitUntil("two cart lines", () -> lines(rv) == 2);

        // Opens the coupon dialog for row 0 (product 105); its first coupon is expected to be
        // claimed already and its second to be claimable.
        clickIn(rv, 0, R.id.coupon);
        waitUntil("the coupon dialog", () -> dialog().findViewById(R.id.getShopcartCouponBtn) != null);
        RecyclerView coupons = dialog().findViewById(R.id.rv);
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("已领取", text(row(coupons, 0), R.id.getShopcartCouponBtn));
        TextView claim = row(coupons, 1).findViewById(R.id.getShopcartCouponBtn);
        assertEquals("领券", claim.getText().toString());
        click(claim);
        waitToast("领取成功");
        waitUntil("the claimed label", () -> "已领取".equals(text(row(coupons, 1), R.id.getShopcartCouponBtn)));
        JsonArray now = get("cart/product-coupon?product_id=105").getAsJsonArray("data");
        // The server's flag for the second coupon must agree with the "已领取" label now shown in the
        // dialog.
        assertEquals(false, now.get(1).getAsJsonObject().get("getFlag").getAsBoolean());
        dialog().dismiss();

        TextView checkAll = cart.findViewById(R.id.checkAll);
        click(checkAll);
        // The check-all state is read from the resource id of its left compound drawable (index
        // 0).
        assertEquals(R.drawable.ic_check_shopcart_yes, shadowOf(checkAll.getCompoundDrawables()[0]).getCreatedFromResId());
        // Swiping row 1 (product 104) opens a delete menu in its own window, so the menu is taken
        // as the last view the window manager holds.
        swipeLeft(rv, row(rv, 1));
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(cart.getWindowManager())).getViews();
        View menu = windows.get(windows.size() - 1);
        click(findText(menu, "删除"));
        assertEquals("确认要删除所选商品吗?", text(dialog().getWindow().getDecorView(), R.id.text_center));
        // The dialog's right button confirms the delete; the cart then reloads with only the row 0
        // product left.
        clickInDialog(R.id.right);
        waitToast("删除成功");
        waitUntil("one cart line", () -> lines(rv) == 1);
        assertEquals("史密斯前置过滤器", text(row(rv, 0), R.id.name));
        // The reloaded lines come unchecked, and so does the check-all icon.
        assertEquals(R.drawable.ic_check_shopcart_no, shadowOf(checkAll.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(1, get("cart/index").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void cartRulesLoginOverlayNothingCheckedAndQuantityFloor() throws IOException {
        MainActivity main = launch(MainActivity.class);
        tab(main, 3);
        // Logged out, the cart tab shows the login overlay instead of the list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.needLoginRoot).getVisibility());
        click(main.findViewById(R.id.needLoginBtn));
        // The login button's start is read from the application's queue rather than from main's.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        logIn(MOBILE, PASSWORD);
        post("cart/ajax-add-cart", "product_id=105&product_num=1");
        ShopcartActivity cart = launch(ShopcartActivity.class);
        RecyclerView rv = cart.findViewById(R.id.shopcartRV);
        waitUntil("one cart line", () -> lines(rv) == 1);
        // Checking out with no line checked must only toast, starting no activity.
        click(cart.findViewById(R.id.calcShopcartAction));
        assertEquals("请选择至少一件商品", latestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
        // Lowering a quantity of 1 leaves it at 1, both in the row and on the server.
        clickIn(rv, 0, R.id.button_sub);
        assertEquals("1", text(row(rv, 0), R.id.text_count));
        assertEquals(1, get("cart/index").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("num").getAsInt());
    }

    /**
     * Depth-first search that tests a view before its children and returns the first TextView
     * whose text matches exactly, or null when none does.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static void swipeLeft(RecyclerView rv, View row) {
        // Builds a leftward drag across the row's vertical centre, from 90% to 10% of its width.
        // For example, with a width of 1000 the x values are 900, 500, 100 and 100, for a down,
        // two moves and an up sent 10 ms apart.
        float y = row.getTop() + row.getHeight() / 2f, x0 = row.getWidth() * 0.9f, x1 = row.getWidth() * 0.1f;
        long t = SystemClock.uptimeMillis();
        float[] xs = {x0, (x0 + x1) / 2, x1, x1};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], y, 0));
    }

    @Test
    public void answersThatComeAfterTheCartsViewIsGoneAreDropped() throws IOException {
        logIn(MOBILE, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        ShopcartFragment cart = fragment(main, ShopcartFragment.class);
        settle();
        cart.loadShopcartList();
        // commitNow detaches at once, so the view is gone while the load started just before is
        // still in flight.
        main.getSupportFragmentManager().beginTransaction().detach(cart).commitNow();
        settle();
        main.getSupportFragmentManager().beginTransaction().attach(cart).commitNow();
        settle();
        // The overlay stays hidden: the user is logged in, and the answer that came while the view
        // was detached did not change the new view.
        assertEquals(View.GONE, cart.getView().findViewById(R.id.needLoginRoot).getVisibility());
    }
}
