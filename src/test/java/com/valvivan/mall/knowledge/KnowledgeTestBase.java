package com.valvivan.mall.knowledge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Q&A and knowledge tests: clicks by text, pickers, toasts, paging, backend reads. */
abstract class KnowledgeTestBase extends AppTestBase {

    /** A GET to the backend with the stored session; answers the JSON body. */
    JsonObject get(String pathAndQuery) throws IOException {
        // The URL is the test server's base plus the caller's path and query, so pathAndQuery must
        // start with whatever separator the base lacks.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        String token = LocalPreference.getToken();
        // The header is sent only when a non-empty token is stored, so a read made while logged
        // out goes out without one.
        if (token != null && !token.isEmpty()) c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // With "\A" as delimiter the Scanner returns the whole body as one token; an empty
            // body throws NoSuchElementException, and a body that is not a JSON object fails in
            // getAsJsonObject.
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** The visible TextView under root showing exactly this text. */
    static TextView textView(View root, String text) {
        // A hidden subtree (INVISIBLE or GONE) is skipped whole, so its text never matches even
        // where a child is itself VISIBLE.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order: the first match wins when several views show the
                // same text.
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the view showing this text, or its nearest ancestor that listens for clicks. */
    static void clickText(View root, String text) {
        View v = textView(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Clicks the view and lets the main looper run what the click posted (ButterKnife's debounce is lifted so). */
    static void tap(View v) {
        v.performClick();
        advance(0);
    }

    /** Picks the row at index in the picker dialog shown last and confirms it. */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Only the first NumberPicker in the dialog is set; with several pickers the others keep
        // their rows.
        first(root, NumberPicker.class).setValue(index);
        clickText(root, "确定");
    }

    /**
     * Depth-first like textView, but it ignores visibility and may return root itself.
     */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The rows of a list screen's BRVAH adapter. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView rv) {
        // A copy, so later loads into the adapter don't change the list the caller holds; an
        // adapter that is not a BaseQuickAdapter throws ClassCastException.
        return new ArrayList<>(((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData());
    }

    /** The intent of the activity the app asked to start last (taken off the queue). */
    static Intent started() {
        // Reads the whole queue, so earlier starts are dropped along with it and only the last one
        // is returned.
        Intent intent = null, next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) intent = next;
        assertNotNull("nothing started", intent);
        return intent;
    }

    /**
     * Empties the queue so a later started() sees only starts made after this call.
     */
    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Runs the screen's success dialog out until the screen closes. */
    static void waitFinished(Activity activity, String what) {
        waitUntil(what, () -> {
            // Each poll moves the clock 200 ms, so the dialog's delayed work runs before
            // isFinishing is checked.
            advance(200);
            return activity.isFinishing();
        });
    }
}
