package com.valvivan.mall.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvivan.mall.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home tests: started intents, list rows, and a failed next page asked for again. */
abstract class HomeTestBase extends AppTestBase {

    /** The intent the app last asked to start, checked to be for this activity. */
    static Intent started(Class<? extends Activity> type) {
        // Each call takes the next started intent off the queue, so checks follow start order and
        // unchecked intents stay queued.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("expected " + type.getSimpleName() + " to start", intent);
        // An intent with no component is a deep link, resolved to its activity through the package
        // manager.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name; // a deep link
        assertEquals(type.getName(), name);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
        return intent;
    }

    static int count(RecyclerView rv) {
        // Returns 0 while no adapter is set, so polling can begin before the list is set up.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out row at this adapter position. */
    static View row(RecyclerView rv, int position) {
        advance(50);
        // Rows get view holders only after layout. A width of 1080 and up to 20000 in height lay
        // out every row these lists hold; a row past that height finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static void click(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    /**
     * Page 2 of these lists fails once (no network) and is asked for again, then the screen is left
     * with page 3 under way; each list holds `first` rows after page 1 and 6 more after page 2.
     */
    void nextPageRetriedThenLeft(ActivityController<?> screen, int first, RecyclerView... lists) {
        // Each step runs over all lists before the next, so the lists move page by page together.
        for (RecyclerView rv : lists) waitUntil("page 1", () -> count(rv) == first);
        // The list's parent is taken as the layout that is pulled.
        for (RecyclerView rv : lists) nextPageFailsThenComes((View) rv.getParent(), rv);
        // Pages hold 6 rows, so page 2 adds 6 to the first count.
        for (RecyclerView rv : lists) waitUntil("page 2", () -> count(rv) == first + 6);
        for (RecyclerView rv : lists) pullUp((View) rv.getParent(), rv);
        // The screen is destroyed with page 3 still under way. The settle then lets that late
        // answer arrive with no screen to take it.
        screen.pause().stop().destroy();
        settle();
    }

}
