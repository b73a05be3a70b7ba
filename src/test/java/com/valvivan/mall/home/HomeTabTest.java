/*
 * Tests the home tab of the main screen: its sections load from the test server, each entry starts
 * the expected screen or switches the main pager, a pull to refresh picks up a new slide, a
 * located city is stored when none is, and refresh events or answers that arrive while the view is
 * detached wait for the view. webUrl() reads the URL last loaded into the section web view, and
 * locateAt() grants the location permissions and sets a last known GPS fix, which the located-city
 * test needs before launching.
 */
package com.valvivan.mall.home;

import com.valvivan.mall.event.RefreshHomeEvent;
import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.home.ask.AskActivity;
import com.valvivan.mall.activity.home.cityChoose.CityChoose2Activity;
import com.valvivan.mall.activity.home.coupon.CouponListActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.AlbumViewPagerActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.EffectImageAndProjectListActivity;
import com.valvivan.mall.activity.home.find.FindGoodsActivity;
import com.valvivan.mall.activity.home.hotTopRankingList.HotTopActivity;
import com.valvivan.mall.activity.home.search.SearchActivity;
import com.valvivan.mall.activity.home.serviceNetLocation.ServiceNetLocationListActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab. */
public class HomeTabTest extends HomeTestBase {

    /**
     * Reads the last URL the shadow of the section web view recorded as loaded.
     */
    static String webUrl(View home) {
        return shadowOf((android.webkit.WebView) home.findViewById(R.id.section_dajuhui)).getLastLoadedUrl();
    }

    @Test
    public void homeTabShowsItsSectionsRefreshesAndOpensEachScreen() throws Exception {
        // A stored provider id and name make the home load for that city and show its name.
        LocalPreference.setProviderId("1");
        LocalPreference.setProviderName("上海");
        MainActivity main = launch(MainActivity.class);
        View home = fragment(main, HomeFragment.class).getView();
        BGABanner slide = home.findViewById(R.id.indexSlideBanner), center2 = home.findViewById(R.id.indexCenter2Banner);
        RecyclerView albums = home.findViewById(R.id.effectImageRV), guess = home.findViewById(R.id.guessYouLikeRV);
        TextView notice = home.findViewById(R.id.indexExpressNotice), comfort0 = home.findViewById(R.id.comfortExpress0),
                comfort1 = home.findViewById(R.id.comfortExpress1);
        // Waits for every section at once, since they load separately: 3 slides, 2 centre banners,
        // 4 albums, 6 guessed goods and the notice and comfort texts.
        waitUntil("the home sections", () -> slide.getItemCount() == 3
                && center2.getItemCount() == 2 && count(albums) == 4 && count(guess) == 6
                && comfort1.length() > 0 && notice.length() > 0);
        settle();
        assertEquals("上海", ((TextView) home.findViewById(R.id.city)).getText().toString());
        assertEquals("双十二满1000减100，先领券再下单", notice.getText().toString());
        assertEquals("双十二家装节开幕 | 中央空调选购指南", comfort0.getText() + " | " + comfort1.getText());
        // The web section loads with the stored provider id as its query.
        assertTrue(webUrl(home), webUrl(home).endsWith("?provider_id=1"));

        // Links from the server data are expected as paths under the server's base URL.
        String base = server.baseUrl();
        slide.getItemView(0).performClick();
        assertEquals(base + "product-view/101", started(WebviewActivity.class).getStringExtra(WebviewActivity.URL_ARG));
        notice.performClick();
        assertEquals(base + "article/view?id=5", started(WebviewActivity.class).getStringExtra(WebviewActivity.URL_ARG));
        home.findViewById(R.id.indexCenter1).performClick();
        assertEquals(base + "coupon-index", started(WebviewActivity.class).getStringExtra(WebviewActivity.URL_ARG));
        center2.getItemView(0).performClick();
        assertEquals(base + "product-list/103/3202", started(WebviewActivity.class).getStringExtra(WebviewActivity.URL_ARG));
        comfort1.performClick();
        assertEquals("3", started(WebviewActivity.class).getStringExtra(WebviewActivity.ARTICLE_ID_ARG));
        click(albums, 0);
        assertEquals("2", started(AlbumViewPagerActivity.class).getStringExtra(AlbumViewPagerActivity.ARG_ID));
        click(guess, 0);
        assertEquals("104", started(GoodsDetailActivity.class).getData().getQueryParameter("goodsId"));

        // Each home entry view id is paired with the activity its click must start; started()
        // asserts the match.
        Object[][] entries = {{R.id.coupon, CouponListActivity.class}, {R.id.city, CityChoose2Activity.class},
                {R.id.rakingList, HotTopActivity.class}, {R.id.search, SearchActivity.class}, {R.id.valvivanAsk, AskActivity.class},
                {R.id.findGoodsIndex, FindGoodsActivity.class}, {R.id.serviceNetLocations, ServiceNetLocationListActivity.class},
                {R.id.promotionActivity, WebviewActivity.class}};
        for (Object[] e : entries) {
            home.findViewById((Integer) e[0]).performClick();
            // The raw Class cast is needed because the table holds plain Objects.
            started((Class) e[1]);
        }
        int[] effects = {R.id.effectPic, R.id.navEffectImageActivity, R.id.seeWorkingPlace};
        // The first two effect entries open effect images and the third opens project cases.
        for (int i = 0; i < 3; i++) {
            home.findViewById(effects[i]).performClick();
            assertEquals(i < 2 ? "effectImage" : "project", started(EffectImageAndProjectListActivity.class)
                    .getStringExtra(EffectImageAndProjectListActivity.ARG_TYPE));
        }
        android.support.v4.view.ViewPager tabs = main.findViewById(R.id.viewpager);
        // These two entries do not start screens; they switch the main pager to tab 1 and then tab
        // 2.
        home.findViewById(R.id.viewShop).performClick();
        assertEquals(1, tabs.getCurrentItem());
        advance(10);
        home.findViewById(R.id.learnKnowledge).performClick();
        assertEquals(2, tabs.getCurrentItem());

        // pull to refresh: a slide added on the backend shows
        addRows("ads", 4, 1, (ad, i) -> ad.addProperty("title", "新的轮播"));
        // Reflection reads SwipeRefreshLayout's private listener so onRefresh can be called
        // directly, without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.refreshLayout))).onRefresh();
        // The refreshed banner must then hold the four slides, the added one included.
        waitUntil("the new slide", () -> slide.getItemCount() == 4);
    }

    @Test
    public void withNoCityStoredTheLocatedCityIsKeptAndTheHomeReloadsForIt() {
        locateAt(120.58, 31.3); // 苏州
        MainActivity main = launch(MainActivity.class);
        View home = fragment(main, HomeFragment.class).getView();
        TextView city = home.findViewById(R.id.city);
        waitUntil("the located city", () -> "苏州".equals(city.getText().toString()));
        // The located city is stored as provider 2 with its name, tag city_2 is kept, and the web
        // section reloads with provider_id=2.
        assertEquals("2", LocalPreference.getProviderId());
        assertEquals("苏州", LocalPreference.getProviderName());
        assertTrue(LocalPreference.getLocalTagsInfo().contains("city_2"));
        assertTrue(webUrl(home), webUrl(home).endsWith("?provider_id=2"));
    }

    /** Grants the location permissions and gives the device a last known GPS fix. */
    static void locateAt(double lng, double lat) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is set through the LocationManager shadow for the GPS provider.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void aRefreshOrAnAnswerThatComesWhileTheViewIsGoneWaitsForTheView() {
        LocalPreference.setProviderId("1");
        LocalPreference.setProviderName("上海");
        MainActivity main = launch(MainActivity.class);
        HomeFragment home = fragment(main, HomeFragment.class);
        settle();
        // One refresh event arrives while the view exists and a second after the fragment is
        // detached; settle lets answers arrive while the view is gone.
        EventBus.getDefault().post(new RefreshHomeEvent());
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        EventBus.getDefault().post(new RefreshHomeEvent());
        settle();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // Once attached again, the view must still fill its guess list.
        waitUntil("the home sections", () -> count(home.getView().findViewById(R.id.guessYouLikeRV)) > 0);
    }
}
