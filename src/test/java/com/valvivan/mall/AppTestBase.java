package com.valvivan.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.valvivan.mall.constant.LocalPreference;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import standin.backend.StandinServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in backend for each test with the app pointed at it
 * (system property mall.api), and waits that run the main looper until what a test waits for
 * shows (network answers come back on OkHttp's threads and are posted to the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded user of the stand-in backend. */
    protected static final String MOBILE = "13800138000", PASSWORD = "123456";
    /**
     * Each test gets its own server, started in startServer and stopped in stopServer, so data one
     * test changes never reaches the next.
     */
    protected StandinServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife takes no click until a post of the last click has run; a test that ended
        // right after a click leaves that post behind, and the looper is reset between tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The null receiver works only because "enabled" is a static field, so this one write
        // turns taps back on for every ButterKnife listener.
        enabled.set(null, true);
        server = new StandinServer();
        // The property is set before the test body runs, so the first screen a test starts already
        // sends its requests to this server.
        System.setProperty("mall.api", server.start());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property also undoes an offline() call, so a closed port never carries over
        // into the next test.
        System.clearProperty("mall.api");
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds (a loaded machine is slow). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // This runs whatever is posted so far, including network answers that OkHttp's threads
            // have handed to the main looper. It does not move looper time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail throws an AssertionError, which is the only way out of the loop besides the
            // condition holding.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                // The short sleep gives OkHttp's threads time to finish and post before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets main-looper time pass (delayed posts run). */
    protected static void advance(long millis) {
        // This moves the looper clock forward and runs every post that falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Scrolls the list to its end and pulls up there, as a user loads the next page. */
    protected static void pullUp(View refreshLayout, RecyclerView rv) {
        // The list needs an adapter. The target is the last index, for example 19 for 20 items.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Lets the scroll lay out before the drag starts.
        advance(100);
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t. The finger goes from y=400 to y=100, an upward
        // pull of 300 px.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Lets the answers under way arrive: waits until no request is running, then delivers. */
    protected static void settle() {
        // runningCallsCount counts only calls that have started, so a call still waiting in
        // OkHttp's queue does not hold this up.
        waitUntil("the answers", () -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs the posts that the finished callbacks left on the main looper.
        advance(0);
    }

    /** Waits while main-looper time passes (layout frames and delayed posts run). */
    protected static void settle(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Every poll moves looper time 20 ms, so a post delayed by 1 second needs about 50
            // polls.
            advance(20);
            return condition.getAsBoolean();
        });
    }

    /** Points the app at a closed port, so that its requests fail as with no network, until online(). */
    protected static void offline() {
        // Nothing listens on port 1, so each request is refused at once.
        System.setProperty("mall.api", "http://127.0.0.1:1/app/");
    }

    protected void online() {
        // Goes back to this test's own server, whose base URL differs from run to run.
        System.setProperty("mall.api", server.baseUrl());
    }

    /** The backend's data, as it keeps it in memory. */
    protected JsonObject db() throws ReflectiveOperationException {
        // The private fields "routes" and then "db" are read by name; renaming either one in
        // StandinServer breaks this.
        Field f = StandinServer.class.getDeclaredField("routes");
        f.setAccessible(true);
        Object routes = f.get(server);
        Field d = routes.getClass().getDeclaredField("db");
        d.setAccessible(true);
        // This is the server's own object, not a copy, so changing it changes what the server
        // answers next.
        return (JsonObject) d.get(routes);
    }

    /** Asks for the list's next page with no network, then again with it. */
    protected void nextPageFailsThenComes(View refreshLayout, RecyclerView rv) {
        offline();
        pullUp(refreshLayout, rv);
        // Waits for the failed call to end before going back online, so the failure cannot land
        // after the retry.
        settle();
        online();
        // The second pull is not waited for; the caller settles it.
        pullUp(refreshLayout, rv);
    }

    /** Adds n copies of row `index` of a table of the backend's data, copy i changed by the edit (its "id", if any, is 1000 + i). */
    protected void addRows(String table, int index, int n, BiConsumer<JsonObject, Integer> edit) throws Exception {
        // The table must exist and index must be in range. Copies are appended after the existing
        // rows.
        JsonArray rows = db().getAsJsonArray(table);
        JsonObject template = rows.get(index).getAsJsonObject();
        for (int i = 0; i < n; i++) {
            // Each copy is deep, so an edit changes neither the template nor the other copies.
            JsonObject copy = template.deepCopy();
            // For n=3 the ids are 1000, 1001 and 1002. A second call in the same test repeats
            // those ids.
            if (copy.has("id")) copy.addProperty("id", 1000 + i);
            // The edit runs after the id is set, so it can replace it.
            edit.accept(copy, i);
            rows.add(copy);
        }
    }

    /** Starts an activity as Android would from this intent. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, post-create and resume, and makes it
        // visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The added fragment of this type with its view, in the activity or nested; waits for it. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Advances looper time while waiting, because fragment transactions and their views arrive
        // through posts.
        settle(type.getSimpleName(), () -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // The list is copied because it grows during the walk. Children are appended, so the
        // search goes breadth-first.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            // The first match in breadth-first order wins. It must be added and have a view.
            if (type.isInstance(all.get(i)) && all.get(i).isAdded() && all.get(i).getView() != null) return type.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Starts the activity that the app last asked to start; fails when it is not of this type. */
    protected static <T extends Activity> T next(Class<T> type) {
        // Each call takes the intent out of Robolectric's queue, so no intent is seen twice.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()))
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        // Starts the activity with the app's own intent, so its extras and data reach it.
        return launch(type, intent);
    }

    /** The texts of the visible TextViews under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A GONE or INVISIBLE view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. The order is depth-first, in the order the children appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The text of the last toast Robolectric saw shown (ToastUtils shows it in a view of its own), "" when none. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A plain toast has no view of its own, so its text comes from Robolectric. A toast with
        // its own view yields that view's texts, joined with spaces.
        return toast == null ? "" : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", texts(toast.getView()));
    }

    protected static String screen(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    /** Logs the user in on the backend directly and keeps the session as LoginActivity does. */
    protected void logIn(String mobile, String password) throws IOException {
        // The login must succeed; a refused login has no "data" object and throws here.
        JsonObject data = post("site/login", "username=" + enc(mobile) + "&password=" + enc(password)).getAsJsonObject("data");
        LocalPreference.setUsername(mobile);
        LocalPreference.setUid(data.get("user_id").getAsString());
        // The password is not stored; only the mobile, uid and token are.
        LocalPreference.setToken(data.get("token").getAsString());
    }

    /** A form POST to the backend with the stored session; answers the JSON body. */
    protected JsonObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String token = LocalPreference.getToken();
        // With an empty token, as after a logout, no Authorization header is sent.
        if (token != null && !token.isEmpty()) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so a 4xx or 5xx answer fails the test
        // here.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter makes the whole body one token. An empty body throws
            // NoSuchElementException.
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    protected static String enc(String value) throws IOException {
        // Spaces become "+" and other special characters become %XX in UTF-8.
        return URLEncoder.encode(value, "UTF-8");
    }
}
