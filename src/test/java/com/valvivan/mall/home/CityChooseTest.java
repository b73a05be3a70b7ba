/*
 * Tests the city chooser reached from the home tab, on top of HomeTestBase. The first test seeds
 * the chosen city and a located position, adds providers to the backend, and picks a city through
 * the side letter bar. It then checks LocalPreference, the home page's web URL and its banner
 * count. The second test picks through the search, the hot list and the located city; each pick
 * saves the provider and finishes the chooser.
 */
package com.valvivan.mall.home;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.home.cityChoose.CityChoose2Activity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.fragment.HomeFragment;
import com.valvivan.mall.widget.SideBar;

import org.junit.Test;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing the city. */
public class CityChooseTest extends HomeTestBase {

    @Test
    public void theCityIsChosenFromTheLetterListAndTheHomeReloadsForIt() throws Exception {
        // Starts with provider 1 chosen, so the home first shows its slides.
        LocalPreference.setProviderId("1");
        LocalPreference.setProviderName("上海");
        // The located position, which the chooser shows as the current city.
        HomeTabTest.locateAt(120.16, 30.27); // 杭州
        // enough cities under S that the list scrolls to its header
        addRows("providers", 0, 12, (p, i) -> {
            p.addProperty("provider_id", 100 + i);
            p.addProperty("name", "S城" + i);
            p.addProperty("hot", false);
        });
        MainActivity main = launch(MainActivity.class);
        View home = fragment(main, HomeFragment.class).getView();
        BGABanner slide = home.findViewById(R.id.indexSlideBanner);
        // Three slides for provider 1.
        waitUntil("上海's slides", () -> slide.getItemCount() == 3);
        home.findViewById(R.id.city).performClick();
        // Launches the chooser from the intent the home's city button started.
        CityChoose2Activity choose = launch(CityChoose2Activity.class, started(CityChoose2Activity.class));
        TextView current = choose.findViewById(R.id.currentCity);
        RecyclerView hot = choose.findViewById(R.id.hotCityRV), all = choose.findViewById(R.id.allCityRV);
        // 1 + 3 + 16 is the top header, three letter headers (B, H, S) and 16 cities: four seeded
        // cities plus the twelve added.
        waitUntil("the cities", () -> "杭州".equals(current.getText().toString()) && count(hot) == 3 && count(all) == 1 + 3 + 16);
        assertEquals("上海 | 苏州 | 杭州", String.join(" | ", texts(hot)));

        SideBar sidebar = choose.findViewById(R.id.sidebar);
        // advance(100) lets the side bar lay out, so its height is known before the touch.
        advance(100);
        long now = SystemClock.uptimeMillis();
        // Four equal letter slots; 3.5 / 4 of the height is the middle of the fourth slot.
        float y = sidebar.getHeight() * 3.5f / 4; // "S" of ↑ B H S
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sidebar.getWidth() / 2f, y, 0));
        advance(100);
        int first = ((LinearLayoutManager) all.getLayoutManager()).findFirstVisibleItemPosition();
        // Position 5 is the S header, so the touch scrolled the list to S.
        assertEquals(5, first); // header, B, 北京, H, 杭州, S

        all.findViewHolderForAdapterPosition(5).itemView.performClick(); // a header takes no tap
        // Tapping the header left provider 1 in place.
        assertEquals("1", LocalPreference.getProviderId());
        // Position 7 is 苏州: S header at 5, 上海 at 6, 苏州 at 7.
        all.findViewHolderForAdapterPosition(7).itemView.performClick(); // S, 上海, 苏州
        assertEquals("2", LocalPreference.getProviderId());
        assertEquals("苏州", LocalPreference.getProviderName());
        // The city is also saved as a tag named from its id.
        assertTrue(LocalPreference.getLocalTagsInfo().contains("city_2"));
        assertTrue(choose.isFinishing());
        String url = HomeTabTest.webUrl(home);
        // The home page's web URL is rebuilt for provider 2.
        assertTrue(url, url.endsWith("?provider_id=2"));
        // Three slides go down to two, because one slide belonged only to provider 1.
        waitUntil("苏州's slides, without the one of 上海 alone", () -> slide.getItemCount() == 2);
    }

    @Test
    public void searchHotAndLocatedCityEachKeepTheChoice() {
        CityChoose2Activity choose = launch(CityChoose2Activity.class);
        choose.findViewById(R.id.searchBtn).performClick();
        // An empty keyword does not search; it only shows this toast.
        assertEquals("请输入搜索关键词", latestToast());
        advance(10);
        // no location permission: the located city is not known yet
        choose.findViewById(R.id.currentCity).performClick();
        assertEquals("暂无定位", latestToast());
        // Tapping the unknown located city leaves the provider unset.
        assertEquals("", LocalPreference.getProviderId());

        ((EditText) choose.findViewById(R.id.searchET)).setText("苏");
        choose.findViewById(R.id.searchBtn).performClick();
        RecyclerView found = choose.findViewById(R.id.searchRV);
        // One city matches the keyword "苏".
        waitUntil("the search result", () -> count(found) == 1);
        // The main lists are hidden while search results show.
        assertEquals(View.GONE, choose.findViewById(R.id.root1).getVisibility());
        click(found, 0);
        // Choosing a result saves it and closes the chooser.
        assertEquals("苏州", LocalPreference.getProviderName());
        assertTrue(choose.isFinishing());

        choose = launch(CityChoose2Activity.class);
        RecyclerView hot = choose.findViewById(R.id.hotCityRV);
        waitUntil("the hot cities", () -> count(hot) == 3);
        // Hot item 2 is the third hot city, provider 3.
        click(hot, 2);
        assertEquals("3", LocalPreference.getProviderId());
        assertTrue(choose.isFinishing());

        HomeTabTest.locateAt(116.4, 39.9); // 北京
        choose = launch(CityChoose2Activity.class);
        TextView current = choose.findViewById(R.id.currentCity);
        // After a new located position, the located city changes to the one found there.
        waitUntil("the located city", () -> "北京".equals(current.getText().toString()));
        current.performClick();
        // Tapping the located city saves its provider, 4.
        assertEquals("4", LocalPreference.getProviderId());
        assertTrue(choose.isFinishing());
    }
}
