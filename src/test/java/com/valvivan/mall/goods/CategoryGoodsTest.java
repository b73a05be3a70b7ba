/*
 * Drives the category tab, the goods list and the goods detail against the test backend. Each test
 * launches or clicks, uses settle to wait until an adapter or view reaches an expected state, and
 * checks the intents the app starts from Robolectric's started-activity queue. The helpers at the
 * end read BaseQuickAdapter data, offset row positions by the adapter's header count, and return
 * null for a closed filter panel so that wait conditions can poll it. They also collect the title
 * bar's action buttons, build a pull-up touch gesture, and read the booking dialog's private code
 * by reflection.
 */
package com.valvivan.mall.goods;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.valvivan.mall.AppTestBase;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.goods.GoodsListActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.activity.shopcart.ShopcartActivity;
import com.valvivan.mall.entity.entity.ProductEntity;
import com.valvivan.mall.fragment.category.CategoryHotIndexFragment;
import com.valvivan.mall.fragment.category.CategoryListFragment;
import com.valvivan.mall.fragment.goods.GoodsDetailWebViewFragment;
import com.valvivan.mall.fragment.goods.GoodsEvaluationFragment;
import com.valvivan.mall.fragment.goods.GoodsIntroFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category tab, the goods list, a goods' detail and what the detail does. */
public class CategoryGoodsTest extends AppTestBase {

    // ---------------------------------------------------------------- the category tab

    @Test
    public void categoryTabShowsHotAndCategoryPanesWhoseTilesOpenTheGoodsList() {
        // The category tab is child 1 of the bottom tab layout.
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(1).performClick();
        RecyclerView left = main.findViewById(R.id.rv_list);
        // Five entries: the hot pane first, then four categories, in the order asserted next.
        settle("the category list", () -> rows(left) == 5);
        // column scrolls each row into view before reading it, so rows below the screen are read
        // too.
        assertEquals(Arrays.asList("热门推荐", "地暖", "空调", "净水", "卫浴"), column(left, R.id.name));

        // The hot pane: each tile opens the goods list for its code with its choice as the property.
        CategoryHotIndexFragment hot = fragment(main, CategoryHotIndexFragment.class);
        // The hot pane holds two tile lists: special tiles and brand tiles.
        RecyclerView special = hot.getView().findViewById(R.id.specialRV), brand = hot.getView().findViewById(R.id.brandRV);
        settle("the hot tiles", () -> rows(special) == 4 && rows(brand) == 6);
        // In the test data, special tile 1 leads to code 102 with property 2201. assertGoodsList
        // also launches that list before the next click.
        clickRow(special, 1);
        assertGoodsList("102", "2201");
        // Brand tile 0 of the hot pane carries a different category, 101/1101, so each tile
        // carries its own code and not the pane's.
        clickRow(brand, 0);
        assertGoodsList("101", "1101");

        // A category's pane: its house and brand tiles.
        clickRow(left, 2);
        // Row 2 of the left list swaps the right pane for this category fragment; the fragment is
        // fetched only after that click.
        CategoryListFragment pane = fragment(main, CategoryListFragment.class);
        RecyclerView house = pane.getView().findViewById(R.id.houseRV), brands = pane.getView().findViewById(R.id.brandRV);
        // Two house tiles and two brand tiles for this category.
        settle("the air-conditioner pane", () -> rows(house) == 2 && rows(brands) == 2);
        clickRow(house, 1);
        assertGoodsList("102", "2202");
        clickRow(brands, 0);
        // The last list launched is kept, so its contents can be checked below.
        GoodsListActivity list = assertGoodsList("102", "2101");

        // The list opened by the tile shows that category's goods with that property, and it is checked.
        RecyclerView rv = list.findViewById(R.id.goodsRV_list);
        // Only one goods has code 102 with property 2101, so the filtered list must be exactly
        // that one title.
        settle("the filtered goods", () -> titlesOf(rv).equals(Arrays.asList("大金家用中央空调")));
    }

    /** The next started activity is the goods list for this code and property; answers it started. */
    GoodsListActivity assertGoodsList(String code, String property) {
        // Peeks instead of taking, so the intent stays queued for next(...) below.
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        assertEquals(code, intent.getStringExtra("code"));
        assertEquals(property, intent.getStringExtra("property"));
        // Launches the list from that intent and returns it.
        return next(GoodsListActivity.class);
    }

    // ---------------------------------------------------------------- the goods list

    @Test
    public void goodsListPagesOnceInListAndGridShowsTheFlagshipAdAndOpensTheDetail() {
        // Empty code and property open the list with no category or property filter.
        GoodsListActivity list = openList("", "");
        RecyclerView rvList = list.findViewById(R.id.goodsRV_list), rvGrid = list.findViewById(R.id.goodsRV_grid);
        // Page 1 holds six goods.
        settle("page 1", () -> titlesOf(rvList).size() == 6);
        // titlesOf casts every data item to ProductEntity, so the flagship ad found in texts here
        // lies outside the adapter data, as a header.
        assertTrue(texts(rvList).toString(), texts(rvList).contains("品牌旗舰店"));
        assertFalse(texts(rvList).toString(), texts(rvList).contains("￥0")); // the ad has no price

        // The pull-up gesture triggers loading the next page.
        pullUp(list.findViewById(R.id.refreshLayout));
        // Waits for at least 8 so the wait ends as soon as page 2 arrives; the advance and the
        // exact checks below then catch any further page added.
        settle("page 2", () -> titlesOf(rvList).size() >= 8);
        advance(100);
        // 6 from page 1 plus 2 from page 2; 9 or more would mean a page was appended twice.
        assertEquals(8, titlesOf(rvList).size());
        assertEquals(8, titlesOf(rvGrid).size());
        // Eight distinct titles, so no goods of page 1 came back on page 2.
        assertEquals(8, titlesOf(rvList).stream().distinct().count());

        // The grid, with its own flagship header.
        actions(list).get(0).performClick();
        // Action 0 of the title bar switches the list to the grid; both views already hold the
        // same 8 goods.
        assertEquals(View.VISIBLE, rvGrid.getVisibility());
        assertEquals(View.GONE, rvList.getVisibility());
        // The grid shows the flagship ad through a header of its own.
        settle("the grid's flagship ad", () -> texts(rvGrid).contains("品牌旗舰店"));
        // Action 1 switches back to the list.
        actions(list).get(1).performClick();
        assertEquals(View.VISIBLE, rvList.getVisibility());

        // clickRow adds the header count to the position, while getItem(1) below reads data index
        // 1, so both name the same goods.
        clickRow(rvList, 1);
        // The detail must open for the id of the goods that was clicked.
        GoodsDetailActivity detail = nextDetail("" + ((ProductEntity) adapter(rvList).getItem(1)).id);
        assertNotNull(detail);
    }

    @Test
    public void goodsListFiltersByTypeSortsByPriceBothWaysAndByProperty() {
        // Opens the list with no filter, as above.
        GoodsListActivity list = openList("", "");
        RecyclerView rv = list.findViewById(R.id.goodsRV_list);
        // Page 1 has six goods.
        settle("page 1", () -> titlesOf(rv).size() == 6);
        settle();

        // The type tab opens the option panel with three types.
        list.findViewById(R.id.productTypeRoot).performClick();
        settle("the types", () -> panel(list) != null && rows(panel(list)) == 3);
        clickRow(panel(list), 2);
        // Option 2 becomes the tab's label, and the panel closes on choosing.
        assertEquals("定制", ((TextView) list.findViewById(R.id.productTypeTV)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.FliterChooseContainer).getVisibility());
        // Three goods are of that type.
        settle("custom goods", () -> titlesOf(rv).size() == 3);

        // The sort tab replaces the panel's options with four sorts.
        list.findViewById(R.id.sortRoot).performClick();
        settle("the sorts", () -> panel(list) != null && rows(panel(list)) == 4);
        clickRow(panel(list), 2);
        // Choosing sort option 2 once gives ascending price.
        assertEquals("价格升序", ((TextView) list.findViewById(R.id.sortTV)).getText().toString());
        settle("cheapest first", () -> titlesOf(rv).equals(Arrays.asList("TOTO厨房龙头（展示款）", "博世电地暖膜", "大金家用中央空调")));
        list.findViewById(R.id.sortRoot).performClick();
        settle("the sorts again", () -> panel(list) != null && rows(panel(list)) == 4);
        // Choosing the same option again flips it to descending.
        clickRow(panel(list), 2);
        assertEquals("价格降序", ((TextView) list.findViewById(R.id.sortTV)).getText().toString());
        // The same three goods, in reverse order, so the type filter stays while the sort changes.
        settle("dearest first", () -> titlesOf(rv).equals(Arrays.asList("大金家用中央空调", "博世电地暖膜", "TOTO厨房龙头（展示款）")));

        // A property choice: 博世 (1102) of the first group; choosing it again lifts it.
        list.findViewById(R.id.fliterRoot).performClick();
        settle("the properties", () -> panel(list) != null && rows(panel(list)) > 0);
        // Each panel row holds an inner list of its property group; row 0 is the first group.
        RecyclerView group = (RecyclerView) rowView(panel(list), 0).findViewById(R.id.rv);
        // Choosing this property leaves one goods among the three of the chosen type.
        clickRow(group, 1);
        settle("博世 only", () -> titlesOf(rv).equals(Arrays.asList("博世电地暖膜")));
        list.findViewById(R.id.fliterRoot).performClick();
        settle("the properties again", () -> panel(list) != null && rows(panel(list)) > 0);
        // Tapping the same group and row again lifts the property.
        clickRow((RecyclerView) rowView(panel(list), 0).findViewById(R.id.rv), 1);
        // Back to the three goods of the chosen type, so lifting the property keeps the type
        // filter.
        settle("no property", () -> titlesOf(rv).size() == 3);
    }

    /** Type tab, sort tab, type tab again: the types show; a reload shows the flagship ad the backend has now. */
    @Test
    public void aFilterTabOpensAfterAnotherAndAReloadShowsTheNewFlagshipAd() throws Exception {
        // Opens the list with no filter, as above.
        GoodsListActivity list = openList("", "");
        RecyclerView rv = list.findViewById(R.id.goodsRV_list);
        // Waits for page 1 and the flagship ad header together.
        settle("page 1", () -> titlesOf(rv).size() == 6 && texts(rv).contains("品牌旗舰店"));
        settle();
        list.findViewById(R.id.productTypeRoot).performClick();
        // The type panel is open first.
        settle("the types", () -> panel(list) != null && rows(panel(list)) == 3);
        list.findViewById(R.id.sortRoot).performClick();
        // A second tab click while a panel is open replaces the options with the four sorts.
        settle("the sorts", () -> panel(list) != null && rows(panel(list)) == 4);
        list.findViewById(R.id.productTypeRoot).performClick();
        // advance(50) runs the queued panel work, then the container must still be open for the
        // third tab click.
        advance(50);
        assertEquals(View.VISIBLE, list.findViewById(R.id.FliterChooseContainer).getVisibility());
        // The type options come back.
        settle("the types again", () -> panel(list) != null && rows(panel(list)) == 3);

        // Edits the backend's data in place: every ad placed as "flagship" gets a new title, which
        // only a fresh request can show.
        for (JsonElement ad : db().getAsJsonArray("ads"))
            if ("flagship".equals(ad.getAsJsonObject().get("place").getAsString())) ad.getAsJsonObject().addProperty("title", "新旗舰店");
        // Choosing a type reloads the list from page 1.
        clickRow(panel(list), 2);
        settle("custom goods", () -> titlesOf(rv).size() == 3);
        // The header must show the edited title, so the reload fetched the ad again.
        settle("the new flagship ad", () -> texts(rv).contains("新旗舰店"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // Opens the list with no filter, as above.
        GoodsListActivity list = openList("", "");
        RecyclerView rv = list.findViewById(R.id.goodsRV_list);
        settle("page 1", () -> titlesOf(rv).size() == 6);
        // Takes the port out of a base URL shaped like host:PORT/app/, so the server can be
        // started again at the same address.
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/app/", "$1"));
        // With the server stopped, the load-more request fails.
        server.stop();
        pullUp(list.findViewById(R.id.refreshLayout));
        // The wait is on wall-clock time: the failed request gets 1.5 s to come back.
        long until = System.currentTimeMillis() + 1500;
        settle("the failed answer", () -> System.currentTimeMillis() > until);
        settle();
        // The failure added nothing to the six goods.
        assertEquals(6, titlesOf(rv).size());
        // Restarts the server on the old port before pulling up again.
        server.start(port);
        pullUp(list.findViewById(R.id.refreshLayout));
        // Exactly 8 means page 2 was asked for again, not page 3 after the failed attempt.
        settle("page 2", () -> titlesOf(rv).size() == 8);
    }

    // ---------------------------------------------------------------- a goods' detail

    @Test
    public void detailShowsIntroductionPictureTextAndEvaluations() {
        // Goods 104 is opened through the detail's own start method.
        GoodsDetailActivity.startGoodsDetailActivity(app(), "104");
        GoodsDetailActivity detail = nextDetail("104");
        GoodsIntroFragment intro = fragment(detail, GoodsIntroFragment.class);
        // The introduction is filled in after its data loads, so the wait keys on the title.
        settle("the introduction", () -> intro.getView() != null && text(intro.getView(), R.id.title).equals("美的变频挂机"));
        View v = intro.getView();
        assertEquals("3299.00", text(v, R.id.price));
        // 1/1 is the current picture out of one picture, which matches the one image URL below.
        assertEquals("1/1", text(v, R.id.curTopIndexShow));
        assertEquals("满1000减100", text(v, R.id.coupon1));
        assertEquals("满3000减300", text(v, R.id.coupon2));
        // One evaluation, which the evaluations tab must list below.
        assertEquals("(1)", text(v, R.id.commentCount));
        assertEquals("美的变频挂机", text(v, R.id.recommendInfo));
        // rowView returns row 0 of the project-case list.
        assertEquals("世纪花园王宅", text(rowView(v.findViewById(R.id.pickList), 0), R.id.title)); // a project case
        // A goods on sale shows the normal bottom bar.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottomTypeNormal).getVisibility());

        // A picture opens the preview at that picture.
        BGABanner banner = v.findViewById(R.id.topSlideBanner);
        // The banner builds its pager pages asynchronously, so the wait is for them.
        settle("the pictures", () -> banner.getViewPager() != null && banner.getViewPager().getChildCount() > 0);
        banner.getItemView(0).performClick();
        // getNextStartedActivity removes the intent from the queue, so later checks see only newer
        // starts.
        Intent preview = shadowOf(app()).getNextStartedActivity();
        assertEquals(ImageViewPagerActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getStringArrayListExtra("imageUrls").size());
        // A default of -1 makes a missing position extra fail the check.
        assertEquals(0, preview.getIntExtra("position", -1));

        // The quantity picker: from 1 up.
        ViewGroup picker = v.findViewById(R.id.purchase_num);
        // Child 2 of the quantity picker raises the count, here from 1 to 2.
        picker.getChildAt(2).performClick();
        assertEquals("2", intro.getProductNum());

        // The picture-and-text detail.
        GoodsDetailWebViewFragment web = fragment(detail, GoodsDetailWebViewFragment.class);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call; it is null until
        // the fragment loads its HTML.
        settle("the picture-and-text detail", () -> web.getView() != null
                && shadowOf((android.webkit.WebView) web.getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        // The loaded data contains HTML paragraph markup.
        assertTrue(shadowOf((android.webkit.WebView) web.getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<p>"));

        // "View all" goes to the evaluations tab, which lists them.
        v.findViewById(R.id.viewAllComment).performClick();
        // Page 2 of the detail's pager is the evaluations tab.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
        GoodsEvaluationFragment evaluations = fragment(detail, GoodsEvaluationFragment.class);
        RecyclerView rv = evaluations.getView().findViewById(R.id.rv);
        // One evaluation, matching the "(1)" count on the introduction.
        settle("the evaluations", () -> adapter(rv).getData().size() == 1);
    }

    @Test
    public void detailOfAGoodsNotForSaleShowsTheTipAndNoCartBar() {
        // Goods 108 is not for sale in the current area.
        GoodsDetailActivity.startGoodsDetailActivity(app(), "108");
        GoodsDetailActivity detail = nextDetail("108");
        GoodsIntroFragment intro = fragment(detail, GoodsIntroFragment.class);
        settle("the tip", () -> intro.getView() != null && text(intro.getView(), R.id.noSell_noShow_tip).startsWith("此区域该商品暂不可售"));
        // The not-for-sale bar replaces the normal bottom bar.
        assertEquals(View.GONE, detail.findViewById(R.id.bottomTypeNormal).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottomTypeNoSell).getVisibility());

        // A goods that is not there closes the page.
        GoodsDetailActivity.startGoodsDetailActivity(app(), "999");
        // Goods 999 does not exist in the backend.
        GoodsDetailActivity missing = nextDetail("999");
        // The page finishes itself once the answer for 999 comes back.
        settle("the page to close", missing::isFinishing);
    }

    // ---------------------------------------------------------------- from the detail

    @Test
    public void addToCartAsksToLogInFirstThenAddsAndTheBadgeFollows() throws Exception {
        // Goods 101, with no user logged in.
        GoodsDetailActivity.startGoodsDetailActivity(app(), "101");
        GoodsDetailActivity detail = nextDetail("101");
        GoodsIntroFragment intro = fragment(detail, GoodsIntroFragment.class);
        settle("the introduction", () -> intro.getView() != null && text(intro.getView(), R.id.title).equals("威能水地暖套装"));
        TextView badge = detail.findViewById(R.id.shopcartCount);
        // The badge stays hidden before anything is added.
        assertEquals(View.GONE, badge.getVisibility());

        // Without a login, adding to the cart starts the login page instead.
        detail.findViewById(R.id.addShopcart).performClick();
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login is started with onlyFinishSelf set to true.
        assertTrue(login.getBooleanExtra("onlyFinishSelf", false));

        // Logs in through the base class once the login page has been started.
        logIn(MOBILE, PASSWORD);
        advance(100);
        ((ViewGroup) intro.getView().findViewById(R.id.purchase_num)).getChildAt(2).performClick();
        detail.findViewById(R.id.addShopcart).performClick();
        // The badge shows the quantity added, 2.
        settle("the badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("2"));
        // A dialog is showing after the add.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        advance(100);
        detail.findViewById(R.id.addShopcart).performClick();
        // A second add of quantity 2 takes the badge from 2 to 4.
        settle("the badge again", () -> badge.getText().toString().equals("4"));

        // The cart button opens the cart page; a new page's badge reads the cart.
        advance(100);
        detail.findViewById(R.id.shopcartTV).performClick();
        // The cart button starts the cart page.
        assertEquals(ShopcartActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Opens another goods' detail after the two adds.
        GoodsDetailActivity.startGoodsDetailActivity(app(), "102");
        GoodsDetailActivity other = nextDetail("102");
        TextView otherBadge = other.findViewById(R.id.shopcartCount);
        // The new page reads the count, 4, from the cart and not from the first page.
        settle("the other page's badge", () -> otherBadge.getVisibility() == View.VISIBLE && otherBadge.getText().toString().equals("4"));
    }

    @Test
    public void bookingCustomerServiceAndShareFromTheDetail() throws Exception {
        // Logs in before opening the detail.
        logIn(MOBILE, PASSWORD);
        GoodsDetailActivity.startGoodsDetailActivity(app(), "103");
        GoodsDetailActivity detail = nextDetail("103");
        GoodsIntroFragment intro = fragment(detail, GoodsIntroFragment.class);
        settle("the introduction", () -> intro.getView() != null && text(intro.getView(), R.id.title).equals("大金家用中央空调"));

        // Book a service: the picture code must match.
        detail.findViewById(R.id.appointment).performClick();
        // The booking dialog is the latest dialog shown.
        Dialog booking = ShadowDialog.getLatestDialog();
        // The picture code is set after the dialog shows, so the wait polls the private field.
        settle("the picture code", () -> captcha(booking) != null);
        ((EditText) booking.findViewById(R.id.mobileET)).setText("13912345678");
        ((EditText) booking.findViewById(R.id.vercodeET)).setText("x" + captcha(booking));
        // The code has an extra leading "x", so it cannot match.
        booking.findViewById(R.id.submit).performClick();
        settle("the mismatch", () -> "验证码不匹配".equals(latestToast()));
        // A mismatch leaves the dialog open.
        assertTrue(booking.isShowing());
        ((EditText) booking.findViewById(R.id.vercodeET)).setText(captcha(booking));
        booking.findViewById(R.id.submit).performClick();
        // The dialog closes at once, before the success toast comes.
        assertFalse(booking.isShowing());
        settle("the booking", () -> "预约成功".equals(latestToast()));

        // The customer-service page.
        detail.findViewById(R.id.kefuTV).performClick();
        // The page is started later, so the wait peeks until the intent is queued.
        settle("the customer-service page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // The page's URL is built from the server's base URL.
        assertEquals(server.baseUrl() + "site/customer-service", web.getStringExtra(WebviewActivity.URL_ARG));
        // Opens a real connection to the test server and checks that the page is served as HTML.
        assertTrue(new URL(web.getStringExtra(WebviewActivity.URL_ARG)).openConnection().getContentType().startsWith("text/html"));
        assertEquals("客服", web.getStringExtra(WebviewActivity.TITLE_ARG));

        // Share: the dialog, then WeChat, which is not on this device.
        actions(detail).get(0).performClick();
        // The share dialog is a new dialog, so it must differ from the booking one.
        settle("the share dialog", () -> ShadowDialog.getLatestDialog() != booking && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat).performClick();
        // The WeChat choice answers with the share-failed toast.
        settle("the share's answer", () -> "分享失败".equals(latestToast()));
    }

    // ---------------------------------------------------------------- helpers

    static Application app() {
        // Robolectric's application, which receives the started intents.
        return RuntimeEnvironment.getApplication();
    }

    static GoodsListActivity openList(String code, String property) {
        // The list is started through its own start method, then taken from the queue and
        // launched.
        GoodsListActivity.startGoodsListActivity(app(), code, property);
        return next(GoodsListActivity.class);
    }

    /** The next started activity is the implicit goods-detail link for this id; starts what it resolves to. */
    static GoodsDetailActivity nextDetail(String goodsId) {
        // Takes the intent off the queue.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // The detail is started through a data URI carrying the goods id, not by class name.
        assertEquals("valvivan://app/goodsDetail?goodsId=" + goodsId, intent.getDataString());
        // Resolves the URI through the package manager, so the manifest's intent filter must match
        // it.
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertEquals(GoodsDetailActivity.class.getName(), info.activityInfo.name);
        // Launches with that very intent, so the activity reads the goods id from the URI.
        return launch(GoodsDetailActivity.class, intent);
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        // Every list here is assumed to use a BaseQuickAdapter; any other adapter would throw
        // ClassCastException.
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    static int rows(RecyclerView rv) {
        // Returns 0 while no adapter is set, so wait conditions can poll a list before it is
        // filled.
        return rv.getAdapter() == null ? 0 : adapter(rv).getData().size();
    }

    static List<String> titlesOf(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Each item is cast to ProductEntity, so the goods lists must hold only goods; headers
        // live outside getData.
        for (Object item : adapter(rv).getData()) out.add(((ProductEntity) item).title);
        return out;
    }

    /** The texts of the given view in each row (rows laid out as the user scrolls to them). */
    static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // rows(rv) is read again on each turn, and each row is scrolled into view before reading.
        for (int i = 0; i < rows(rv); i++) out.add(((TextView) rowView(rv, i).findViewById(id)).getText().toString());
        return out;
    }

    static View rowView(RecyclerView rv, int pos) {
        // Rows are counted in data terms: with one header, data row 1 is adapter position 2.
        int p = pos + adapter(rv).getHeaderLayoutCount();
        rv.scrollToPosition(p);
        // Scrolling lays out the row only later, so the wait is for its view holder.
        settle("row " + pos, () -> rv.findViewHolderForAdapterPosition(p) != null);
        // The view holder exists once the wait above ends.
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    static void clickRow(RecyclerView rv, int pos) {
        rowView(rv, pos).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The open condition panel's option list in the goods list. */
    static RecyclerView panel(GoodsListActivity list) {
        View container = list.findViewById(R.id.FliterChooseContainer);
        // Returns null while the panel is closed, which the panel wait conditions check.
        if (container.getVisibility() != View.VISIBLE) return null;
        // The options list inside the open container.
        return container.findViewById(R.id.optionsRV);
    }

    /** The title bar's action buttons, in the order they were added (its third child holds them). */
    static List<View> actions(com.valvivan.mall.base.BaseActivity activity) {
        // The title bar's third child holds the action buttons.
        ViewGroup holder = (ViewGroup) activity.mTitleBar.getChildAt(2);
        List<View> out = new ArrayList<>();
        // Copies the buttons in child order.
        for (int i = 0; i < holder.getChildCount(); i++) out.add(holder.getChildAt(i));
        return out;
    }

    /** A pull up on the content, as a finger does to load more. */
    static void pullUp(View layout) {
        // All three events share one down time, as parts of one gesture.
        long t = SystemClock.uptimeMillis();
        // Touch down at y = 400.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Moves up to y = 200 50 ms later, a 200-pixel drag upward.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        // Releases at y = 200 to end the gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    /** The picture code the booking dialog holds (what its picture shows). */
    static String captcha(Dialog dialog) {
        try {
            // getDeclaredField looks only at the dialog's own runtime class, not its superclasses,
            // so the field must be declared there.
            Field f = dialog.getClass().getDeclaredField("code");
            // setAccessible lets the test read the private field.
            f.setAccessible(true);
            return (String) f.get(dialog);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }
}
