/*
 * Exercises the search screen and its five-tab result screen: hot words, searching with the Enter
 * key, the history kept in LocalPreference, and retried paging per tab. counts reads the row count
 * of each Mold fragment's list in a fixed order and joins the numbers with spaces, giving a dash
 * for a tab whose view is not made, so one string can be awaited and compared. The result screen
 * is reached either from the intent the search screen starts or by building it directly with the
 * ARG_SEARCH_TEXT extra.
 */
package com.valvivan.mall.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.valvivan.mall.R;
import com.valvivan.mall.activity.home.search.SearchActivity;
import com.valvivan.mall.activity.home.search.SearchResultActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.fragment.home.search.SearchResultMold1Fragment;
import com.valvivan.mall.fragment.home.search.SearchResultMold2Fragment;
import com.valvivan.mall.fragment.home.search.SearchResultMold3Fragment;
import com.valvivan.mall.fragment.home.search.SearchResultMold4Fragment;
import com.valvivan.mall.fragment.home.search.SearchResultMold5Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Search and its results. */
public class SearchTest extends HomeTestBase {

    /** The Enter key on the keyboard. */
    static void enter(EditText field) {
        // A down event and then an up event are dispatched, as in a full key press, so a listener
        // keyed to either action is reached.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    static String counts(SearchResultActivity result) {
        List<String> out = new ArrayList<>();
        // The order of these five types fixes the order of the numbers; for example "2 2 2 1 2"
        // means the fourth type's list has one row and each of the others has two.
        for (Class<? extends android.support.v4.app.Fragment> type : Arrays.asList(SearchResultMold1Fragment.class, SearchResultMold2Fragment.class,
                SearchResultMold3Fragment.class, SearchResultMold4Fragment.class, SearchResultMold5Fragment.class)) {
            View view = fragment(result, type).getView();
            // A tab without a view gives a dash instead of a number, so before any tab exists the
            // result is "- - - - -".
            out.add(view == null ? "-" : "" + count(view.findViewById(R.id.rv)));
        }
        return String.join(" ", out);
    }

    @Test
    public void aHotWordIsSearchedInFiveTabsAndTheResultScreenSearchesAgain() {
        SearchActivity search = launch(SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.hotRV);
        waitUntil("the hot words", () -> count(hot) == 4);
        assertEquals("地暖 | 中央空调 | 净水机 | 智能马桶盖", String.join(" | ", texts(hot)));
        click(hot, 0);
        // Tapping a hot word records it in the history and starts the result screen, whose intent
        // is then used to launch it.
        assertEquals(Arrays.asList("地暖"), LocalPreference.getSearchHistory());
        SearchResultActivity result = launch(SearchResultActivity.class, started(SearchResultActivity.class));
        assertEquals("商品 | 文章 | 效果图 | 工程案例 | 舒适问答", String.join(" | ", texts(result.findViewById(R.id.stl))));
        // Each number is one tab's row count, in the order counts uses.
        waitUntil("the results for 地暖", () -> counts(result).equals("2 2 2 1 2"));

        EditText field = result.findViewById(R.id.searchET);
        // Typing in the result screen's own field and pressing Enter searches again without
        // leaving it.
        field.setText("净水");
        enter(field);
        // The counts change to the new keyword's results.
        waitUntil("the results for 净水", () -> counts(result).equals("1 2 1 2 1"));
        // Sets are compared so the stored order does not matter, only that both words are kept.
        assertEquals(new HashSet<>(Arrays.asList("地暖", "净水")), new HashSet<>(LocalPreference.getSearchHistory()));
    }

    @Test
    public void aFailedNextPageOfEachTabIsAskedForAgainAndALeftScreenTakesNoLateAnswer() throws Exception {
        // Each of the five backing tables gets rows whose titles share the keyword, so every tab
        // has more than one page.
        for (String table : new String[]{"goods", "articles", "albums", "projects", "asks"})
            addRows(table, 0, 13, (r, i) -> r.addProperty("title", "搜测" + i));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra(SearchResultActivity.ARG_SEARCH_TEXT, "搜测");
        ActivityController<SearchResultActivity> screen = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        // Waiting until no dash remains ensures all five fragments have views before their lists
        // are collected.
        waitUntil("the tabs", () -> !counts(screen.get()).contains("-"));
        List<RecyclerView> lists = new ArrayList<>();
        for (Class<? extends android.support.v4.app.Fragment> type : Arrays.asList(SearchResultMold1Fragment.class, SearchResultMold2Fragment.class,
                SearchResultMold3Fragment.class, SearchResultMold4Fragment.class, SearchResultMold5Fragment.class))
            lists.add(fragment(screen.get(), type).getView().findViewById(R.id.rv));
        // All five lists go to the helper together so the next page of each tab is failed and
        // retried.
        nextPageRetriedThenLeft(screen, 6, lists.toArray(new RecyclerView[0]));
    }

    @Test
    public void historyIsAddedOnceDeletedOneByOneAndCleared() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        EditText field = search.findViewById(R.id.searchET);
        // Enter on an empty field only shows a toast and starts nothing.
        enter(field);
        assertEquals("请先填写关键词", latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The third word repeats the first, so the history should hold it only once.
        for (String word : new String[]{"地暖", "净水", "地暖"}) {
            field.setText(word);
            enter(field);
            assertEquals(word, started(SearchResultActivity.class).getStringExtra(SearchResultActivity.ARG_SEARCH_TEXT));
        }
        // The pause and resume come before the history list is read, so the list is checked as the
        // screen shows it after coming back.
        controller.pause().resume();
        RecyclerView history = search.findViewById(R.id.historyRV);
        row(history, 0);
        // Two words plus the per-row delete label and the clear action; as a set, repeated labels
        // collapse, so this checks which texts appear, not how often.
        assertEquals(new HashSet<>(Arrays.asList("地暖", "净水", "删除", "清空搜索历史")), new HashSet<>(texts(history)));

        // The row is taken from the stored order, which the list is expected to follow, so the
        // delete button of the right word is clicked.
        int row = LocalPreference.getSearchHistory().indexOf("地暖");
        row(history, row).findViewById(R.id.deleteHistory).performClick();
        assertEquals(Arrays.asList("净水"), LocalPreference.getSearchHistory());
        click(history, 0);
        assertEquals("净水", started(SearchResultActivity.class).getStringExtra(SearchResultActivity.ARG_SEARCH_TEXT));

        // After one deletion a single word remains at row 0, so row 1 holds the clear-history
        // action.
        row(history, 1).findViewById(R.id.clearHistory).performClick();
        assertEquals(0, LocalPreference.getSearchHistory().size());
        assertEquals(1, count(history)); // the empty view
    }
}
