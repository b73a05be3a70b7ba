/*
 * Checks the main screen through AppTestBase's helpers, in two tests. The first logs in and posts
 * two cart additions to the test backend before launching, so the cart already has goods when the
 * screen opens. It then clicks each bottom tab, checks that the pager and the chosen title colour
 * follow, and waits for the cart tab's badge. The second starts the screen with the new-user
 * arguments and reads the latest dialog's text.
 */
package com.valvivan.mall.activity;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.valvivan.mall.AppTestBase;
import com.valvivan.mall.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's five tabs, the cart badge, and the new user's coupon dialog. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void tabsSwitchPagesAndTheCartBadgeShowsTheCartCount() throws Exception {
        logIn(MOBILE, PASSWORD);
        post("cart/ajax-add-cart", "product_id=101&product_num=2");
        post("cart/ajax-add-cart", "product_id=102&product_num=1");
        MainActivity main = launch(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.bottomTabLayout);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Goes from the last tab to the first, so the final click leaves tab 0 chosen.
        for (int i = 4; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            // Child 0 of each tab view is its title; the colour is compared as a full ARGB int, so
            // the alpha byte must be FF as well.
            assertEquals(0xFF333333, ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getCurrentTextColor()); // the chosen tab's title
        }
        ViewGroup cartTab = (ViewGroup) tabs.getChildAt(3);
        // Index 3 is the cart tab, and its child 1 is the badge TextView.
        TextView badge = (TextView) cartTab.getChildAt(1);
        // The badge is filled in after the cart count comes back, so it is polled instead of
        // asserted at once.
        waitUntil("the cart badge", () -> badge.getVisibility() == View.VISIBLE);
        // 3 is the sum of the two quantities posted above (2 + 1), not the number of cart lines
        // (2).
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void aNewUsersCouponShowsInADialog() {
        // The amount "120" passed here is the figure the dialog text must contain below.
        MainActivity.startMainActivity(RuntimeEnvironment.getApplication(), true, "120");
        next(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("价值120元的新人优惠券已放入您的账户"));
    }
}
