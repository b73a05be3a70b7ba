/*
 * Exercises the effect-image and project-case list screen and the album viewer under Robolectric.
 * open() starts the list with its type extra, filter() opens a filter tab, picks an option and
 * waits until both the tab label and the row count have changed, and the tests then check which
 * row opens which screen. The paging tests add albums on the server so the grid needs a second
 * page after its first twelve, and the viewer test walks the pager forward through five pictures
 * and back one, checking the window of pages the adapter holds.
 */
package com.valvivan.mall.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.AlbumViewPagerActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.EffectImageAndProjectListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Effect images and project cases, and the album viewer. */
public class EffectImageTest extends HomeTestBase {

    /**
     * The type extra picks between effect images ("effectImage") and project cases ("project");
     * one activity serves both.
     */
    static EffectImageAndProjectListActivity open(String type) {
        return launch(EffectImageAndProjectListActivity.class, new Intent(RuntimeEnvironment.getApplication(), EffectImageAndProjectListActivity.class)
                .putExtra(EffectImageAndProjectListActivity.ARG_TYPE, type));
    }

    /** Picks option `position` of a filter tab and waits for its name on the tab and the list of this many rows. */
    static void filter(EffectImageAndProjectListActivity list, int tab, int position, int label, String name, int rows) {
        // Clicking the tab root opens the options panel; advance lets the panel open before its
        // option list is clicked.
        list.findViewById(tab).performClick();
        advance(50);
        click(list.findViewById(R.id.optionsChooseContainer).findViewById(R.id.optionsRV), position);
        RecyclerView grid = list.findViewById(R.id.RV);
        // Waiting on the label and the row count together keeps the wait from passing on a label
        // that changed before the filtered rows arrived.
        waitUntil(name, () -> name.equals(((TextView) list.findViewById(label)).getText().toString()) && count(grid) == rows);
        // Picking an option also closes the panel.
        assertEquals(View.GONE, list.findViewById(R.id.optionsChooseContainer).getVisibility());
    }

    static String title(RecyclerView grid, int position) {
        return ((TextView) row(grid, position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void effectImagesAreFilteredThreeWaysAndOpenTheViewer() {
        EffectImageAndProjectListActivity list = open("effectImage");
        RecyclerView grid = list.findViewById(R.id.RV);
        waitUntil("the effect images", () -> count(grid) == 5);
        assertTrue(texts(list.getWindow().getDecorView()).contains("效果图"));
        // Filters add up: sorting keeps all 5 rows, the system filter narrows them to 2, and the
        // house type to 1, whose click opens the viewer for album id 4.
        filter(list, R.id.sortRoot, 1, R.id.sortTV, "最热", 5);
        assertEquals("别墅中央空调出风口", title(grid, 0));
        filter(list, R.id.systemRoot, 1, R.id.systemTV, "地暖", 2);
        assertEquals("三居室地暖客厅实景", title(grid, 0));
        filter(list, R.id.houseTypeRoot, 3, R.id.houseTypeTV, "别墅", 1);
        assertEquals("别墅地暖分集水器", title(grid, 0));
        click(grid, 0);
        assertEquals("4", started(AlbumViewPagerActivity.class).getStringExtra(AlbumViewPagerActivity.ARG_ID));
    }

    @Test
    public void effectImagesPageByTwelveAndProjectCasesOpenTheirPage() throws Exception {
        // With ten albums added, 15 in all, the first page stops at 12 and scrolling brings the
        // last 3.
        addRows("albums", 0, 10, (a, i) -> a.addProperty("createdAt", "2025-01-" + (10 + i)));
        EffectImageAndProjectListActivity list = open("effectImage");
        RecyclerView grid = list.findViewById(R.id.RV);
        waitUntil("the first page", () -> count(grid) == 12);
        advance(100);
        // Scrolling far past the end reaches the bottom of the grid, which starts the load of the
        // second page.
        grid.scrollBy(0, 100000);
        waitUntil("the second page", () -> count(grid) == 15);

        EffectImageAndProjectListActivity projects = open("project");
        RecyclerView cases = projects.findViewById(R.id.RV);
        waitUntil("the project cases", () -> count(cases) == 3);
        click(cases, 0);
        String url = started(WebviewActivity.class).getStringExtra(WebviewActivity.URL_ARG);
        // A project case opens a web page whose URL ends with that case's path.
        assertTrue(url, url.endsWith("project/item-1/"));
    }

    /** A failed load-more is finished, and the next pull brings the same page once. */
    @Test
    public void aFailedPageOfEffectImagesComesOnTheNextPull() throws Exception {
        addRows("albums", 0, 10, (a, i) -> a.addProperty("createdAt", "2025-01-" + (10 + i)));
        EffectImageAndProjectListActivity list = open("effectImage");
        RecyclerView grid = list.findViewById(R.id.RV);
        // BaseQuickAdapter's item count also includes its extra views such as the load-more row,
        // so getData().size() counts only albums.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        waitUntil("the first page", () -> adapter.getData().size() == 12);
        nextPageFailsThenComes(list.findViewById(R.id.refreshLayout), grid);
        settle();
        // 15 means the failed second page came exactly once, not twice.
        assertEquals(15, adapter.getData().size());
    }

    /** Opening one filter tab after another, then the first again, shows the first tab's options. */
    @Test
    public void aFilterTabOpensAgainAfterAnotherTab() {
        EffectImageAndProjectListActivity list = open("effectImage");
        waitUntil("the effect images", () -> count(list.findViewById(R.id.RV)) == 5);
        View panel = list.findViewById(R.id.optionsChooseContainer);
        list.findViewById(R.id.systemRoot).performClick();
        advance(50);
        list.findViewById(R.id.houseTypeRoot).performClick();
        advance(50);
        // Coming back to the first tab after another must show the panel again, with the fragment
        // tagged "system" still found in the manager.
        list.findViewById(R.id.systemRoot).performClick();
        advance(50);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("system") != null);
    }

    /**
     * getItem builds the fragment for the current position, whose url argument is cut to the part
     * after the last slash, for example a url ending in /al3.png gives al3.png.
     */
    static String shown(AlbumViewPagerActivity viewer) {
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        Fragment page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        String url = page.getArguments().getString("url");
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    public void theAlbumViewerPagesThroughEveryPictureTheLastIncluded() {
        AlbumViewPagerActivity viewer = launch(AlbumViewPagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumViewPagerActivity.class)
                .putExtra(AlbumViewPagerActivity.ARG_ID, "1"));
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        // The adapter holds only the current picture and its neighbours: 2 pages at either end and
        // 3 elsewhere, with the current page at index 0 for the first picture and 1 otherwise; for
        // picture 3 that is a count of 3 and a current item of 1.
        for (int i = 1; i <= 5; i++) {
            String picture = "al" + i + ".png";
            // the picture in the middle of its neighbours
            int window = i == 1 || i == 5 ? 2 : 3, middle = i == 1 ? 0 : 1;
            waitUntil(picture, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == window
                    && pager.getCurrentItem() == middle && shown(viewer).equals(picture));
            // Moving one page forward; the next pass waits for the adapter to rebuild its window
            // around the new picture.
            if (i < 5) pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
        // Waiting on the last picture must not move the pager off al5.png.
        advance(500);
        assertEquals("al5.png", shown(viewer));
        // Going back from the end rebuilds a three-page window with al4.png in the middle.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        waitUntil("al4.png again", () -> pager.getAdapter().getCount() == 3 && pager.getCurrentItem() == 1 && shown(viewer).equals("al4.png"));
    }
}
