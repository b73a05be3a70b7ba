/*
 * Tests the in-app web page screen: opening it from a home banner, sending link URLs to the app's
 * own screens, back navigation through the page history, booking a service through the appointment
 * dialog and its captcha, and sharing an article. follow calls the WebView client's
 * shouldOverrideUrlLoading directly, so a link's handling is checked without loading anything.
 * book, captcha and submit drive AppointmentAlertDialog in that order, and bookings reads what the
 * test backend stored.
 */
package com.valvivan.mall.home;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.goods.GoodsListActivity;
import com.valvivan.mall.activity.home.ask.AskDetailActivity;
import com.valvivan.mall.activity.home.coupon.CouponListActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.EffectImageAndProjectListActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.constant.WebViewUrls;
import com.valvivan.mall.dialog.AppointmentAlertDialog;
import com.valvivan.mall.dialog.ShareAlertDialog;
import com.valvivan.mall.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;

import cn.bingoogolapple.bgabanner.BGABanner;

import static com.valvivan.mall.home.CouponTest.shown;
import static com.valvivan.mall.home.FindGoodsTest.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages, their links into the app, booking from a page, sharing an article. */
public class WebPageTest extends HomeTestBase {

    static WebView web(WebviewActivity page) {
        return page.findViewById(R.id.webview);
    }

    /** The page follows a link, as MyWebView's client is asked by the WebView; answers whether the app took it. */
    static boolean follow(WebviewActivity page, String url) {
        WebViewClient client = shadowOf(web(page)).getWebViewClient();
        // The tests expect a started intent after true and none after false, when the WebView
        // keeps the link itself.
        return client.shouldOverrideUrlLoading(web(page), url);
    }

    static View titleActions(WebviewActivity page) {
        // Child 2 of the title bar holds the title actions; child 0 is the back control clicked
        // below.
        return page.mTitleBar.getChildAt(2);
    }

    @Test
    public void aHomeBannerOpensItsPageWhoseLinksOpenTheAppsScreens() {
        LocalPreference.setProviderId("1");
        MainActivity main = launch(MainActivity.class);
        BGABanner slide = fragment(main, HomeFragment.class).getView().findViewById(R.id.indexSlideBanner);
        // All three slides must be bound before the first is clicked.
        waitUntil("the banner", () -> slide.getItemCount() == 3);
        slide.getItemView(0).performClick();
        WebviewActivity page = launch(WebviewActivity.class, started(WebviewActivity.class));
        String base = server.baseUrl();
        // The page URL is built on the same base the app talks to, here that base plus
        // product-view/101.
        assertEquals(base + "product-view/101", shadowOf(web(page)).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web(page).getSettings().getMixedContentMode()); // no http script in an https page
        assertTrue(screen(page), texts(page.mTitleBar).contains("网页浏览"));
        assertEquals(0, ((ViewGroup) titleActions(page)).getChildCount()); // no share but on articles

        // Each row gives a link path, the screen it must start, the extra that carries its key
        // (null when none is checked), and the expected value. Goods detail is the exception: its
        // id comes as the goodsId query parameter of the intent data.
        Object[][] links = {{"product-view/102", GoodsDetailActivity.class, null, "102"},
                {"product-list/103/3202", GoodsListActivity.class, GoodsListActivity.ARG_CODE, "103"},
                {"article-view/3", WebviewActivity.class, WebviewActivity.URL_ARG, WebViewUrls.ARTICLE_URL + "?id=3&provider_id=1"},
                {"ask-view/1", AskDetailActivity.class, AskDetailActivity.ARG_ASK_ID, "1"},
                {"coupon-index", CouponListActivity.class, null, null},
                {"project-list", EffectImageAndProjectListActivity.class, EffectImageAndProjectListActivity.ARG_TYPE, "project"},
                {"project-view/2", WebviewActivity.class, WebviewActivity.URL_ARG, WebViewUrls.PROJECT_VIEW_URL + "2/"},
                {"goodthing-view/1", WebviewActivity.class, WebviewActivity.URL_ARG, WebViewUrls.FIND_VIEW_URL + "?id=1&provider_id=1"}};
        for (Object[] link : links) {
            assertTrue((String) link[0], follow(page, base + link[0]));
            Intent intent = started((Class) link[1]);
            if (link[1] == GoodsDetailActivity.class) assertEquals(link[3], intent.getData().getQueryParameter("goodsId"));
            else if (link[2] != null) assertEquals(link[3], intent.getStringExtra((String) link[2]));
            // For product-list/103/3202 the second part arrives apart as ARG_PROPERTY, so the
            // row's expected value covers only 103.
            if (link[1] == GoodsListActivity.class) assertEquals("3202", intent.getStringExtra(GoodsListActivity.ARG_PROPERTY));
        }

        // any other link loads in the page, and back walks the page's history before leaving
        assertFalse(follow(page, base + "site/guidance"));
        // The unhandled link started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The shadow keeps history only when pushed, so the banner page is added if the list is
        // still empty, then the followed link, giving two entries.
        if (web(page).copyBackForwardList().getSize() == 0) shadowOf(web(page)).pushEntryToHistory(base + "product-view/101");
        shadowOf(web(page)).pushEntryToHistory(base + "site/guidance"); // as the WebView loads them
        // With a page to return to, back calls goBack once and the screen stays open.
        page.mTitleBar.getChildAt(0).performClick();
        assertEquals(1, shadowOf(web(page)).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The second back finishes the screen.
        page.mTitleBar.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageBooksAServiceOnceTheMobileAndTheCaptchaAreRight() throws Exception {
        logIn(MOBILE, PASSWORD);
        fromHome(R.id.promotionActivity);
        WebviewActivity page = launch(WebviewActivity.class, started(WebviewActivity.class));
        // The promotion entry loads the sales page with provider id 1.
        assertEquals(WebViewUrls.SALES_INDEX_URL + "?provider_id=1", shadowOf(web(page)).getLastLoadedUrl());

        AppointmentAlertDialog dialog = book(page);
        // The code is read first so the right and wrong codes below are known.
        String code = captcha(dialog);
        // Checks run in the dialog's order: no mobile, then no code, then a wrong code, made
        // certain by appending a digit; each leaves the dialog open.
        submit(dialog, "", "");
        assertEquals("请先填写手机号码", latestToast());
        submit(dialog, MOBILE, "");
        assertEquals("请先填写验证码", latestToast());
        submit(dialog, MOBILE, code + "1");
        assertEquals("验证码不匹配", latestToast());
        assertTrue(dialog.isShowing());
        submit(dialog, "12345", code); // no mobile number: the server refuses
        // A form that passes the local checks closes the dialog before the server answers; the
        // refusal comes later as a toast and nothing is stored.
        assertFalse(dialog.isShowing());
        waitUntil("the refusal", () -> "预约失败".equals(latestToast()));
        assertEquals(0, bookings().size());

        int port = URI.create(server.baseUrl()).getPort();
        server.stop(); // no captcha comes
        AppointmentAlertDialog again = book(page);
        // Settling lets the failed captcha request finish, so the dialog holds no code when the
        // form is sent.
        settle();
        submit(again, "13912345678", "1234");
        // Without a received captcha any code is rejected with a toast asking to tap the image.
        assertEquals("验证码异常，请点击图片重新获取", latestToast());
        server.start(port); // a guest now: the session ended with the server
        // A down event on the image asks for a new captcha, which captcha() then waits for.
        again.findViewById(R.id.imageWebView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        submit(again, "13912345678", captcha(again));
        assertFalse(again.isShowing());
        waitUntil("the booking", () -> "预约成功".equals(latestToast()));
        assertEquals(1, bookings().size());
        assertEquals("13912345678", bookings().get(0).getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void anArticlePageIsSharedOnlyAfterALoginAndTheShareAnswerShows() throws Exception {
        LocalPreference.setProviderId("1");
        MainActivity main = launch(MainActivity.class);
        View comfort = fragment(main, HomeFragment.class).getView().findViewById(R.id.comfortExpress1);
        // The article entry gets its click listener only once the home data has come, so that is
        // awaited before clicking.
        waitUntil("the article links", () -> comfort.hasOnClickListeners());
        comfort.performClick();
        WebviewActivity article = launch(WebviewActivity.class, started(WebviewActivity.class));
        assertEquals(WebViewUrls.ARTICLE_URL + "?id=3&provider_id=1", shadowOf(web(article)).getLastLoadedUrl());
        // On an article page the title actions hold the share button first.
        View share = ((ViewGroup) titleActions(article)).getChildAt(0);

        share.performClick();
        assertEquals("请先登录后分享", latestToast());
        // The login screen is started with onlyFinishSelf set to true.
        assertTrue(started(LoginActivity.class).getBooleanExtra("onlyFinishSelf", false));

        logIn(MOBILE, PASSWORD);
        // Both WeChat targets are tried in turn; the toast is reset after each so the second wait
        // cannot pass on the first answer.
        for (int platform : new int[]{R.id.wechat, R.id.wechatMoment}) {
            share.performClick();
            shown(ShareAlertDialog.class).findViewById(platform).performClick();
            // Advancing the clock lets the share's answer be posted before the wait.
            advance(10);
            waitUntil("the share's answer", () -> "分享失败".equals(latestToast())); // WeChat is not on this device
            ShadowToast.reset();
        }
    }

    static AppointmentAlertDialog book(WebviewActivity page) {
        // This URL must be taken by the app, which shows the booking dialog instead of loading a
        // page.
        assertTrue(follow(page, "https://api.mall.example/app/showfavoritepop"));
        return shown(AppointmentAlertDialog.class);
    }

    /** The code the captcha image shows, once it has come. */
    static String captcha(AppointmentAlertDialog dialog) throws Exception {
        // The code lives only in the dialog's private field code, so it is read by reflection.
        Field code = AppointmentAlertDialog.class.getDeclaredField("code");
        code.setAccessible(true);
        // The field is null until the captcha answer arrives; an access failure becomes an
        // AssertionError so the wait fails at once.
        waitUntil("the captcha", () -> {
            try {
                return code.get(dialog) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The image web view must have been given a base64 PNG data URI, showing the code came as
        // a picture.
        assertTrue(shadowOf((WebView) dialog.findViewById(R.id.imageWebView)).getLastLoadData().data.contains("data:image/png;base64,"));
        return (String) code.get(dialog);
    }

    static void submit(AppointmentAlertDialog dialog, String mobile, String code) {
        ((EditText) dialog.findViewById(R.id.mobileET)).setText(mobile);
        ((EditText) dialog.findViewById(R.id.vercodeET)).setText(code);
        // Both fields are set before the click, empty strings included, so the dialog checks
        // exactly these values.
        dialog.findViewById(R.id.submit).performClick();
    }

    /** The bookings the backend keeps. */
    JsonArray bookings() throws Exception {
        // Reads the bookings array from the JSON that db() returns.
        return db().getAsJsonArray("bookings");
    }
}
