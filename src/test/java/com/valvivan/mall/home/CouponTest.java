/*
 * Drives the coupon centre and the new-user coupon screen under Robolectric against the test
 * server, checking claiming, the success and failure dialogs, the login needed to claim, paging
 * and failed loads. The static helpers find a promotion's list among the centre's fragments, read
 * a row's action text, wait for a dialog of a given class to be the latest one showing, and open
 * the centre once its first list holds two rows. started() from HomeTestBase takes the next queued
 * intent, so each click that starts a screen is followed by one started() call, in click order.
 */
package com.valvivan.mall.home;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.home.activityGoods.ActivityGoodsActivity;
import com.valvivan.mall.activity.home.coupon.CouponListActivity;
import com.valvivan.mall.activity.home.coupon.XinrenListActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.dialog.CouponFailedAlertDialog;
import com.valvivan.mall.dialog.CouponSuccessAlertDialog;
import com.valvivan.mall.entity.response.CouponListResponse;
import com.valvivan.mall.entity.response.HotTopResponse;
import com.valvivan.mall.fragment.home.activityGoods.ActivityGoodsListFragment;
import com.valvivan.mall.fragment.home.coupon.CouponListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The coupon centre and the new-user coupons. */
public class CouponTest extends HomeTestBase {

    /**
     * Looks for a CouponListFragment whose view exists and whose serialized argument entity has
     * this promotion id, and returns its list; it returns null until such a fragment is attached,
     * so callers wait for a non-null result instead of asserting it once.
     */
    static RecyclerView list(CouponListActivity centre, int promotionId) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments())
            if (f instanceof CouponListFragment && f.getView() != null
                    && ((CouponListResponse.CouponDataEntity.ActivityEntity) f.getArguments().getSerializable("entity")).id == promotionId)
                return f.getView().findViewById(R.id.rv);
        return null;
    }

    /**
     * row() measures and lays out the list first, so this reads the action text even of a row that
     * has not been drawn yet.
     */
    static String button(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.action)).getText().toString();
    }

    static <D extends Dialog> D shown(Class<D> type) {
        // The latest dialog must both be of this class and still be showing, so an earlier dialog
        // of another kind, or a dismissed one of this kind, keeps the wait going.
        BooleanSupplier isShown = () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
        waitUntil(type.getSimpleName(), isShown);
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Waits for the list of promotion 1 to exist and hold two coupons, the state every caller of
     * centre() starts from.
     */
    static CouponListActivity centre() {
        CouponListActivity centre = launch(CouponListActivity.class);
        waitUntil("the coupons", () -> list(centre, 1) != null && count(list(centre, 1)) == 2);
        return centre;
    }

    @Test
    public void theCouponCentreClaimsACouponOnceAndOpensItsGoods() throws Exception {
        logIn("13900139000", "654321");
        // The older centre keeps showing the unclaimed button after the newer one has claimed, so
        // its later click is a second claim of the same coupon and must bring the failure dialog.
        CouponListActivity stale = centre();
        CouponListActivity centre = centre();
        // The tab strip shows one title per promotion, joined here in tab order.
        assertEquals("双十二大促 | 品类专享", String.join(" | ", texts(centre.findViewById(R.id.stl))));
        RecyclerView coupons = list(centre, 1);
        assertEquals("立即领取", button(coupons, 0));
        row(coupons, 0).findViewById(R.id.action).performClick();
        CouponSuccessAlertDialog success = shown(CouponSuccessAlertDialog.class);
        // After a successful claim, the same row's button changes from the claim text to the use
        // text.
        waitUntil("the claimed coupon", () -> "去使用".equals(button(coupons, 0)));

        RecyclerView staleCoupons = list(stale, 1);
        row(staleCoupons, 0).findViewById(R.id.action).performClick();
        shown(CouponFailedAlertDialog.class);

        // The success dialog's left button starts the goods screen; that intent is launched so its
        // tab strip can be checked for four categories.
        success.findViewById(R.id.left).performClick();
        ActivityGoodsActivity goods = launch(ActivityGoodsActivity.class, started(ActivityGoodsActivity.class));
        waitUntil("the coupon's goods", () -> texts(goods.findViewById(R.id.stl)).size() == 4);
        // Once claimed, the row's button goes straight to the goods, with the coupon id "1" as an
        // extra.
        row(coupons, 0).findViewById(R.id.action).performClick();
        assertEquals("1", started(ActivityGoodsActivity.class).getStringExtra("coupon_id"));
    }

    @Test
    public void aFailedNextCouponPageIsAskedForAgainAndALeftListTakesNoLateAnswer() throws Exception {
        // The trailing note counts 13 coupons for the promotion, so its list needs three pages of
        // 6.
        addRows("coupons", 0, 11, (c, i) -> c.addProperty("cut", "" + (10 + i))); // 13 of 双十二大促
        // Built with a controller rather than launch, so the helper can pause, stop and destroy
        // the screen while page 3 is under way.
        ActivityController<CouponListActivity> screen = Robolectric.buildActivity(CouponListActivity.class).setup();
        waitUntil("the list", () -> list(screen.get(), 1) != null);
        nextPageRetriedThenLeft(screen, 6, list(screen.get(), 1));
    }

    @Test
    public void theActivityGoodsArePagedBySixAndALeftListTakesNoLateAnswer() throws Exception {
        addRows("goods", 0, 11, (g, i) -> g.addProperty("title", "地暖" + i)); // 13 of 地暖
        ActivityController<ActivityGoodsActivity> screen = Robolectric.buildActivity(ActivityGoodsActivity.class).setup();
        RecyclerView[] goods = new RecyclerView[1];
        // The goods list is found by the category code 101 in its fragment argument; a one-element
        // array holds it because the lambda can only assign through a captured final reference.
        waitUntil("the list of 地暖", () -> {
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments())
                if (f instanceof ActivityGoodsListFragment && f.getView() != null
                        && "101".equals(((HotTopResponse.HotTopEntity.CategoryEntity) f.getArguments().getSerializable("entity")).code))
                    goods[0] = f.getView().findViewById(R.id.rv);
            return goods[0] != null;
        });
        nextPageRetriedThenLeft(screen, 6, goods[0]);
    }

    @Test
    public void newUserCouponsAreClaimedAndUsed() throws Exception {
        logIn("13900139000", "654321");
        XinrenListActivity xinren = launch(XinrenListActivity.class);
        RecyclerView coupons = xinren.findViewById(R.id.rv);
        waitUntil("the new-user coupons", () -> count(coupons) == 2);
        // Claiming the second coupon shows the success dialog, whose left button opens the goods
        // for coupon id 6 at once.
        row(coupons, 1).findViewById(R.id.action).performClick();
        shown(CouponSuccessAlertDialog.class).findViewById(R.id.left).performClick();
        assertEquals("6", started(ActivityGoodsActivity.class).getStringExtra("coupon_id"));
        // The row then turns to the use state, and a second click opens the same goods with the
        // same id.
        waitUntil("the claimed coupon", () -> "去使用".equals(button(coupons, 1)));
        row(coupons, 1).findViewById(R.id.action).performClick();
        assertEquals("6", started(ActivityGoodsActivity.class).getStringExtra("coupon_id"));
    }

    @Test
    public void claimingNeedsALoginAndAFailedListLoadCloses() {
        CouponListActivity centre = centre();
        // Without a login, claiming starts the login screen with onlyFinishSelf set, on both
        // coupon screens.
        row(list(centre, 1), 0).findViewById(R.id.action).performClick();
        assertTrue(started(LoginActivity.class).getBooleanExtra("onlyFinishSelf", false));
        XinrenListActivity xinren = launch(XinrenListActivity.class);
        RecyclerView coupons = xinren.findViewById(R.id.rv);
        waitUntil("the new-user coupons", () -> count(coupons) == 2);
        row(coupons, 0).findViewById(R.id.action).performClick();
        assertTrue(started(LoginActivity.class).getBooleanExtra("onlyFinishSelf", false));

        // With the server stopped, the new-user list load fails; the test waits for the progress
        // dialog and then expects it to be closed rather than left showing.
        server.stop();
        launch(XinrenListActivity.class);
        waitUntil("the failed load", () -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        advance(100);
        waitUntil("the loading dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A failed load-more of the new-user coupons is finished, and the next pull brings its page once. */
    @Test
    public void aFailedPageOfNewUserCouponsComesOnTheNextPull() throws Exception {
        addRows("coupons", 4, 100, (c, i) -> c.addProperty("cut", String.valueOf(i + 1)));
        XinrenListActivity xinren = launch(XinrenListActivity.class);
        RecyclerView coupons = xinren.findViewById(R.id.rv);
        View refresh = xinren.findViewById(R.id.refreshLayout);
        // BaseQuickAdapter's item count also includes its header, footer and load-more views, so
        // getData().size() is used to count only coupons.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) coupons.getAdapter();
        waitUntil("the first page", () -> adapter.getData().size() == 100);
        nextPageFailsThenComes(refresh, coupons);
        settle();
        // 102 means the page that failed was brought exactly once by the next pull, not appended
        // twice.
        assertEquals(102, adapter.getData().size());
    }
}
