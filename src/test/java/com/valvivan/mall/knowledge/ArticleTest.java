/*
 * Covers the knowledge tab and the article list it opens: slides, newest and hottest sorts,
 * opening an article in WebviewActivity, paging with a retried failure, the three filters, and an
 * answer that arrives while the tab's view is detached. titles reads the adapter's ArticleEntity
 * rows, not views. clickArticle scrolls the row into place before clicking it, and openedArticle
 * takes the id out of the started page URL.
 */
package com.valvivan.mall.knowledge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.article.ArticleListActivity;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.entity.ArticleEntity;
import com.valvivan.mall.fragment.KnowledgeFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The knowledge tab and the article list it opens. */
public class ArticleTest extends KnowledgeTestBase {

    private static List<String> titles(RecyclerView rv, int count) {
        // Rows come from adapter data, so rows off screen count too; asking for more than exist
        // returns them all.
        return KnowledgeTestBase.<ArticleEntity>rows(rv).stream().limit(count).map(a -> a.title).collect(Collectors.toList());
    }

    /** Scrolls the list to the article of this title and clicks it. */
    private static void clickArticle(RecyclerView rv, String title) {
        // The index counts data rows only, and is -1 when no article has this title.
        int row = KnowledgeTestBase.<ArticleEntity>rows(rv).stream().map(a -> a.title).collect(Collectors.toList()).indexOf(title);
        // Header views come before the data in the adapter, so their count is added; with one
        // header, article 2 is at adapter position 3.
        rv.scrollToPosition(row + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount());
        // advance(0) lets the scroll lay out the row before its text is clicked.
        advance(0);
        clickText(rv, title);
    }

    private static String openedArticle() {
        Intent intent = started();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra(WebviewActivity.URL_ARG);
        // The id is the text between ?id= and the first &: for ...?id=3&provider_id=1 it gives 3.
        // A URL lacking either marker makes substring throw.
        return url.substring(url.indexOf("?id=") + 4, url.indexOf('&'));
    }

    /** The knowledge tab once its list has come: the list shows its header (slides, entries, sorts) only then. */
    private static View knowledgeTab(MainActivity main) {
        // Child 2 of the bottom tab layout is the knowledge tab.
        tap(((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(2));
        View tab = fragment(main, KnowledgeFragment.class).getView();
        settle("the knowledge header", () -> tab.findViewById(R.id.indexSlideBanner) != null);
        return tab;
    }

    /** Slides, the newest and the hottest articles, and opening one. */
    @Test
    public void theKnowledgeTabShowsSlidesNewestAndHottestAndOpensAnArticle() {
        LocalPreference.setProviderId("1");
        MainActivity main = launch(MainActivity.class);
        View tab = knowledgeTab(main);
        RecyclerView rv = tab.findViewById(R.id.rv);
        BGABanner slides = tab.findViewById(R.id.indexSlideBanner);
        // Articles and slides arrive apart, so both are awaited; the exact slide count is checked
        // after.
        waitUntil("slides and articles", () -> rows(rv).size() == 13 && slides.getItemCount() > 0);
        assertEquals(2, slides.getItemCount());
        assertEquals(Arrays.asList("双十二家装节开幕", "冬季空调制热小技巧", "三口之家选哪款净水机"), titles(rv, 3));
        // Clearing started intents makes openedArticle read the one the slide starts.
        clearStarted();
        tap(slides.getItemView(0));
        assertEquals("1", openedArticle());

        tap(tab.findViewById(R.id.hotest));
        // The second title is awaited because both sorts share the same first article.
        waitUntil("the hottest", () -> "中央空调选购指南".equals(titles(rv, 2).get(1)));
        assertEquals(Arrays.asList("双十二家装节开幕", "中央空调选购指南", "水地暖和电地暖怎么选"), titles(rv, 3));
        clickArticle(rv, "中央空调选购指南");
        assertEquals("3", openedArticle());
        tap(tab.findViewById(R.id.newest));
        waitUntil("the newest", () -> "冬季空调制热小技巧".equals(titles(rv, 2).get(1)));
    }

    /** From a knowledge entry: pages of its type (a failed page is asked for again), then the sub-category, category and system filters. */
    @Test
    public void theArticleListPagesAndFilters() throws Exception {
        LocalPreference.setProviderId("1");
        MainActivity main = launch(MainActivity.class);
        View tab = knowledgeTab(main);
        clearStarted();
        tap(tab.findViewById(R.id.articleType1));
        ArticleListActivity list = next(ArticleListActivity.class);
        RecyclerView rv = list.findViewById(R.id.articleRV);
        TextView cate = list.findViewById(R.id.cateTV), system = list.findViewById(R.id.systemTV), cate2 = list.findViewById(R.id.cate2TV);
        // Both the first page of six and the type's category label must be in place.
        waitUntil("the first page", () -> rows(rv).size() == 6 && "系统知识".equals(cate.getText().toString()));
        assertTrue(screen(list), screen(list).startsWith("系统知识"));
        assertEquals("全部", system.getText().toString());
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        // With the server down the first pull fails; after a restart on the same port a second
        // pull asks again and the list reaches eight.
        pullUp(list.findViewById(R.id.refreshLayout), rv);
        settle(); // the next page fails; a later pull asks for it again
        server.start(port);
        pullUp(list.findViewById(R.id.refreshLayout), rv);
        waitUntil("the second page", () -> rows(rv).size() == 8);
        assertEquals("装修小课堂第6讲", titles(rv, 8).get(7));

        View panel = list.findViewById(R.id.optionsChooseContainer);
        tap(list.findViewById(R.id.cate2Root)); // the list has ended; a filter pages again
        advance(0);
        // Choosing a sub-category starts paging over at six rows.
        clickText(panel, "基础知识");
        waitUntil("the filter's first page", () -> rows(rv).size() == 6 && "基础知识".equals(cate2.getText().toString()));
        pullUp(list.findViewById(R.id.refreshLayout), rv);
        waitUntil("the filter's second page", () -> rows(rv).size() == 7);

        settle(); // each choice waits for the last one's options
        tap(list.findViewById(R.id.cate2Root));
        advance(0);
        clickText(panel, "安装施工");
        waitUntil("the sub-category", () -> titles(rv, 9).equals(Arrays.asList("地暖铺设的七个步骤")));
        assertEquals("安装施工", cate2.getText().toString());
        // A choice hides the options panel.
        assertEquals(View.GONE, panel.getVisibility());

        settle();
        tap(list.findViewById(R.id.cateRoot));
        advance(0);
        clickText(panel, "选购指南");
        // Choosing a category resets the sub-category label to 全部.
        waitUntil("the category", () -> titles(rv, 9).equals(Arrays.asList("中央空调选购指南", "净水器滤芯怎么选"))
                && "全部".equals(cate2.getText().toString()));

        settle();
        tap(list.findViewById(R.id.systemRoot));
        advance(0);
        clickText(panel, "净水系统");
        waitUntil("the system", () -> titles(rv, 9).equals(Arrays.asList("净水器滤芯怎么选")));
        assertEquals("净水系统", system.getText().toString());
        // The system filter keeps the chosen category.
        assertEquals("选购指南", cate.getText().toString());
        clickArticle(rv, "净水器滤芯怎么选");
        assertEquals("4", openedArticle());
    }

    @Test
    public void anAnswerThatComesAfterTheTabsViewIsGoneIsDropped() {
        MainActivity main = launch(MainActivity.class);
        KnowledgeFragment knowledge = fragment(main, KnowledgeFragment.class);
        settle();
        // The request is started by hand, then the fragment is detached at once so the answer
        // comes while its view is gone.
        knowledge.getArticleList();
        main.getSupportFragmentManager().beginTransaction().detach(knowledge).commitNow();
        settle();
        main.getSupportFragmentManager().beginTransaction().attach(knowledge).commitNow();
        // Reattaching makes a new view whose list must fill again with more than one adapter item.
        waitUntil("the articles", () -> ((RecyclerView) knowledge.getView().findViewById(R.id.rv)).getAdapter().getItemCount() > 1);
    }
}
