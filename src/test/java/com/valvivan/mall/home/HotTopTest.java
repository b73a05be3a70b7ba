/*
 * Drives the hot-sale ranking screen against the test server and checks its banner, its tabs,
 * paging of goods by six, clicks into goods detail, and a failed first load. The list helper finds
 * a tab's RecyclerView by the category id stored in each HotTopListFragment's arguments. Tabs and
 * their lists exist only after answers arrive, so the tests poll list through waitUntil rather
 * than reading it once.
 */
package com.valvivan.mall.home;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.home.hotTopRankingList.HotTopActivity;
import com.valvivan.mall.entity.response.HotTopResponse;
import com.valvivan.mall.fragment.home.hotTopRankingList.HotTopListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The hot-sale ranking. */
public class HotTopTest extends HomeTestBase {

    /** The list of the tab of this category, once that tab is made. */
    static RecyclerView list(HotTopActivity top, int categoryId) {
        // Only fragments with a view are matched, so a tab not made yet or already destroyed is
        // skipped. The category is read from the serializable argument under the key entity and
        // its id is compared with the one asked for.
        for (Fragment f : top.getSupportFragmentManager().getFragments())
            if (f instanceof HotTopListFragment && f.getView() != null
                    && ((HotTopResponse.HotTopEntity.CategoryEntity) f.getArguments().getSerializable("entity")).id == categoryId)
                return f.getView().findViewById(R.id.rv);
        // Null means the tab's view is not there yet, which is why every wait checks for null
        // before counting rows.
        return null;
    }

    @Test
    public void theRankingShowsItsBannerAndATabOfGoodsPerCategoryPagedBySix() throws Exception {
        addRows("goods", 0, 7, (g, i) -> g.addProperty("sales", 10 + i)); // 8 hot goods of 地暖
        HotTopActivity top = launch(HotTopActivity.class);
        BGABanner banner = top.findViewById(R.id.hotTopBanner);
        // The lookup repeats inside the lambda because the tab can appear between polls; six rows
        // is the first page.
        waitUntil("the first page", () -> list(top, 1) != null && count(list(top, 1)) == 6);
        assertEquals(View.VISIBLE, top.findViewById(R.id.topRoot).getVisibility());
        assertEquals("地暖 | 空调 | 净水 | 卫浴", String.join(" | ", texts(top.findViewById(R.id.stl))));
        assertEquals(1, banner.getItemCount());

        RecyclerView goods = list(top, 1);
        // Advancing the clock before the scroll lets pending work finish, so scrolling to the end
        // asks for the next page and the total becomes eight.
        advance(100);
        goods.scrollBy(0, 100000);
        waitUntil("the second page", () -> count(goods) == 8);
        advance(100);
        // Scrolling up and back down after the last page must not fetch again: the count is still
        // eight after half a second.
        goods.scrollBy(0, -100000);
        goods.scrollBy(0, 100000);
        advance(500);
        assertEquals(8, count(goods));

        // The first row and the banner's only item both start GoodsDetailActivity, each with its
        // own goodsId query parameter in the intent data.
        click(goods, 0);
        assertEquals("101", started(GoodsDetailActivity.class).getData().getQueryParameter("goodsId"));
        banner.getItemView(0).performClick();
        assertEquals("104", started(GoodsDetailActivity.class).getData().getQueryParameter("goodsId"));

        ((ViewPager) top.findViewById(R.id.vp)).setCurrentItem(3);
        // Pager index 3 is the fourth tab, whose list is looked up by category id 4 and holds a
        // single good.
        waitUntil("the goods of 卫浴", () -> list(top, 4) != null && count(list(top, 4)) == 1);
    }

    @Test
    public void aFailedNextPageIsAskedForAgainAndALeftListTakesNoLateAnswer() throws Exception {
        addRows("goods", 0, 11, (g, i) -> g.addProperty("sales", 10 + i)); // 13 hot goods of 地暖
        // A controller is built instead of using launch so the shared helper can drive the screen
        // after failing a page; 6 is the first page size passed on.
        ActivityController<HotTopActivity> screen = Robolectric.buildActivity(HotTopActivity.class).setup();
        waitUntil("the list", () -> list(screen.get(), 1) != null);
        nextPageRetriedThenLeft(screen, 6, list(screen.get(), 1));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndNoTabs() {
        // Stopping the server before launch makes the first request fail.
        server.stop();
        HotTopActivity top = launch(HotTopActivity.class);
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("加载失败"));
        // After the failure the content root stays gone. Of all dialogs shown, only the latest,
        // the error, may still be showing, so no loading dialog is left open.
        assertEquals(View.GONE, top.findViewById(R.id.topRoot).getVisibility());
        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue(d == ShadowDialog.getLatestDialog() || !d.isShowing());
    }
}
