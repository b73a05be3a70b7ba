/*
 * Tests the find-goods screen, both reached from its home entry and launched on its own: one tab
 * per category, each a paged list whose row 0 is an ad banner, with rows opening web pages and the
 * banner opening goods detail. list() finds a category's list by the code in its fragment
 * argument, and fromHome() stores a provider id, opens the main screen and taps one home entry.
 * The failure cases stop the test server in the middle of paging, or before the first load, and
 * restart it on the same port.
 */
package com.valvivan.mall.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.home.find.FindGoodsActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.constant.WebViewUrls;
import com.valvivan.mall.entity.response.FindResponse;
import com.valvivan.mall.fragment.HomeFragment;
import com.valvivan.mall.fragment.home.find.FindListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;

/** Find goods, from its home entry. */
public class FindGoodsTest extends HomeTestBase {

    /**
     * Returns null until a FindListFragment with a view and this category code is attached, so
     * callers wait on a non-null result.
     */
    static RecyclerView list(FindGoodsActivity find, String code) {
        for (Fragment f : find.getSupportFragmentManager().getFragments())
            if (f instanceof FindListFragment && f.getView() != null
                    && code.equals(((FindResponse.FindEntity.CatesEntity) f.getArguments().getSerializable("entity")).code))
                return f.getView().findViewById(R.id.rv);
        return null;
    }

    /** Opens the home tab of the app and taps this entry of it. */
    static View fromHome(int entry) {
        // Provider id 1 is stored first; the find page URL later carries it as provider_id=1.
        LocalPreference.setProviderId("1");
        MainActivity main = launch(MainActivity.class);
        View button = fragment(main, HomeFragment.class).getView().findViewById(entry);
        button.performClick();
        return button;
    }

    @Test
    public void findGoodsShowsATabPerCategoryEachAPagedListUnderItsAdBanner() throws Exception {
        // With six finds added, the 精选 list shows 7 rows, the banner included, after page 1 and 9
        // after page 2.
        addRows("finds", 0, 6, (f, i) -> f.addProperty("title", "好物" + i)); // 8 of 精选
        fromHome(R.id.findGoodsIndex);
        FindGoodsActivity find = launch(FindGoodsActivity.class, started(FindGoodsActivity.class));
        waitUntil("the first page of 精选", () -> list(find, "good") != null && count(list(find, "good")) == 7);
        assertEquals("精选 | 新品", String.join(" | ", texts(find.findViewById(R.id.stl))));
        RecyclerView good = list(find, "good");
        // Row 1 shows title, tag, date, view label and view count in that order.
        assertEquals("[冬天里最暖的一件事, 地暖实拍, 2026-12-05, 浏览 , 320]", texts(row(good, 1)).toString());
        BGABanner ad = row(good, 0).findViewById(R.id.carousel);
        assertEquals(View.VISIBLE, ((View) ad.getParent()).getVisibility());
        assertEquals(1, ad.getItemCount());

        // Pulling up on the list's parent layout asks for the next page.
        pullUp((View) good.getParent(), good);
        waitUntil("the second page", () -> count(good) == 9);
        assertEquals("好物5", texts(row(good, 8)).get(0));

        click(good, 2);
        assertEquals(WebViewUrls.FIND_VIEW_URL + "?id=2&provider_id=1", started(WebviewActivity.class).getStringExtra(WebviewActivity.URL_ARG));
        ad.getItemView(0).performClick();
        // The banner item starts goods detail through a deep link, read back by started() through
        // the package manager, with the goods id in its query.
        assertEquals("102", started(GoodsDetailActivity.class).getData().getQueryParameter("goodsId"));

        ((ViewPager) find.findViewById(R.id.vp)).setCurrentItem(1);
        // The second pager page holds the 新品 list, loaded once that tab is shown.
        waitUntil("the list of 新品", () -> list(find, "new") != null && count(list(find, "new")) == 3);
        assertEquals("新款变频挂机上市", texts(row(list(find, "new"), 1)).get(0));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainAndAFailedLoadShowsTheError() throws Exception {
        addRows("finds", 0, 6, (f, i) -> f.addProperty("title", "好物" + i));
        FindGoodsActivity find = launch(FindGoodsActivity.class);
        waitUntil("the first page", () -> list(find, "good") != null && count(list(find, "good")) == 7);
        RecyclerView good = list(find, "good");
        // The port is saved so the server can be restarted at the same address.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        pullUp((View) good.getParent(), good);
        settle();
        server.start(port);
        // Rows are added again on the restarted server before the same page is asked for a second
        // time.
        addRows("finds", 0, 6, (f, i) -> f.addProperty("title", "好物" + i));
        pullUp((View) good.getParent(), good);
        waitUntil("the second page", () -> count(good) == 9);
        assertEquals("好物4", texts(row(good, 7)).get(0));

        server.stop();
        launch(FindGoodsActivity.class);
        // A failed first load must show a dialog containing the text 加载失败.
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("加载失败"));
    }

    @Test
    public void aListLeftWithItsNextPageUnderWayTakesNoLateAnswer() throws Exception {
        addRows("finds", 0, 11, (f, i) -> f.addProperty("title", "好物" + i)); // 13 of 精选
        // A controller lets the helper destroy the screen while the next page is still under way.
        ActivityController<FindGoodsActivity> screen = Robolectric.buildActivity(FindGoodsActivity.class).setup();
        waitUntil("the list", () -> list(screen.get(), "good") != null);
        nextPageRetriedThenLeft(screen, 7, list(screen.get(), "good")); // the ad banner is row 0
    }
}
