package com.valvivan.mall.order;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvivan.mall.AppTestBase;
import com.valvivan.mall.constant.LocalPreference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the cart and order tests: toasts, dialogs, list rows and backend reads. */
abstract class OrderTestBase extends AppTestBase {

    /** A tap, then the main looper runs what it posted. */
    static void click(View v) {
        v.performClick();
        // Runs everything the tap posted to the main looper, so its effects are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab of the main screen, once the start's own activity requests are forgotten. */
    static void tab(android.app.Activity main, int index) {
        // Clearing first keeps the start's own requests from being taken for the activity the tab
        // opens.
        forgetStarted();
        click(((android.view.ViewGroup) main.findViewById(com.valvivan.mall.R.id.bottomTabLayout)).getChildAt(index));
    }

    /** Forgets the activities started so far (the start's permission request, for one). */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    static void waitToast(String text) {
        // The message carries the last toast, to show what came instead.
        waitUntil("toast " + text + " (last: " + latestToast() + ")", () -> latestToast().contains(text));
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    static void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    /** The row view at this adapter position, once the list has scrolled to it and laid it out. */
    static View row(RecyclerView rv, int pos) {
        // Scrolling does not lay the row out at once, so time moves 20 ms on each check until its
        // holder exists.
        rv.scrollToPosition(pos);
        waitUntil("row " + pos, () -> {
            advance(20);
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void clickIn(RecyclerView rv, int pos, int id) {
        click(row(rv, pos).findViewById(id));
    }

    /** The list of the order tab of this type ("", "paying", "paid", "cancel"). */
    static RecyclerView orderTab(android.support.v4.app.FragmentActivity orders, String type) {
        // The tab is matched on its order_type argument, and "" is the all tab. With no match, the
        // test fails.
        for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && type.equals(f.getArguments().getString("order_type"))) return f.getView().findViewById(com.valvivan.mall.R.id.rv);
        throw new AssertionError("no tab " + type);
    }

    /** A GET to the backend with the stored session; answers the JSON body. */
    JsonObject get(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        String token = LocalPreference.getToken();
        // Without a stored token, the request goes out with no Authorization header.
        if (token != null && !token.isEmpty()) c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // With the \A delimiter, next() returns the whole body as one token. An empty body
            // throws NoSuchElementException.
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
