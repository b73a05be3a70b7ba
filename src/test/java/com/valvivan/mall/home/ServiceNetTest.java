/*
 * Checks the service-network list reached from the home entry: paging by pull-up, the no-more-data
 * toast, keyword search, and a failed next page asked for again. search sets the field's text and
 * fires IME_ACTION_SEARCH on it, the action a keyboard's search key sends.
 */
package com.valvivan.mall.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvivan.mall.R;
import com.valvivan.mall.activity.home.serviceNetLocation.ServiceNetLocationListActivity;
import com.valvivan.mall.constant.LocalPreference;

import org.junit.Test;

import java.net.URI;

import static com.valvivan.mall.home.FindGoodsTest.fromHome;
import static org.junit.Assert.assertEquals;

/** The service network points of the city, from the home entry. */
public class ServiceNetTest extends HomeTestBase {

    static void search(ServiceNetLocationListActivity points, String text) {
        EditText field = points.findViewById(R.id.searchET);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void thePointsOfTheCityArePagedAndSearched() throws Exception {
        addRows("serviceNet", 0, 6, (x, i) -> x.addProperty("name", "上海网点" + i)); // 8 in 上海
        fromHome(R.id.serviceNetLocations);
        ServiceNetLocationListActivity points = launch(ServiceNetLocationListActivity.class, started(ServiceNetLocationListActivity.class));
        RecyclerView rv = points.findViewById(R.id.rv);
        waitUntil("the first page", () -> count(rv) == 6);
        assertEquals("[上海浦东服务中心, 浦东新区张杨路500号]", texts(row(rv, 0)).toString());
        pullUp(points.findViewById(R.id.refreshLayout), rv);
        waitUntil("the last page", () -> count(rv) == 8);
        assertEquals("上海网点5", texts(row(rv, 7)).get(0));
        // Eight rows is less than two full pages, and the end of the data is reported with a
        // toast.
        assertEquals("没有更多数据了", latestToast());

        search(points, "徐汇");
        waitUntil("the point found", () -> count(rv) == 1 && texts(rv).contains("徐汇区漕溪北路88号"));
        search(points, "苏州"); // another city's point
        waitUntil("no point", () -> texts(rv).contains("暂无数据"));
        // An empty keyword brings back the unfiltered first page of six.
        search(points, "");
        waitUntil("the first page again", () -> count(rv) == 6);
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        addRows("serviceNet", 0, 6, (x, i) -> x.addProperty("name", "上海网点" + i));
        // The provider id is set by hand because this test opens the list directly, not through
        // the home entry.
        LocalPreference.setProviderId("1");
        ServiceNetLocationListActivity points = launch(ServiceNetLocationListActivity.class);
        RecyclerView rv = points.findViewById(R.id.rv);
        View refresh = points.findViewById(R.id.refreshLayout);
        waitUntil("the first page", () -> count(rv) == 6);
        // The port is kept so the server can come back at the address the app already uses.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        pullUp(refresh, rv);
        settle();
        server.start(port);
        // The rows are added again after the restart, before the second pull asks for the page
        // that failed.
        addRows("serviceNet", 0, 6, (x, i) -> x.addProperty("name", "上海网点" + i));
        pullUp(refresh, rv);
        waitUntil("the last page", () -> count(rv) == 8);
        assertEquals("上海网点4", texts(row(rv, 6)).get(0));
    }
}
