/*
 * Walks the evaluation of a finished order. The test opens the form from the done tab, then sets
 * the stars and text and uploads two photos through the album picker. It removes one photo,
 * submits, and checks the stored review against the order's and the user's evaluation lists. form
 * waits for the item fragment's view, addPhoto answers the picker request, and uploaded counts the
 * ids in the form's post data. The second test opens two forms on the same order and expects the
 * later submit to be refused.
 */
package com.valvivan.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.order.MyEvaluateListActivity;
import com.valvivan.mall.activity.order.OrderEvaluateActivity;
import com.valvivan.mall.activity.order.OrderEvaluateListActivity;
import com.valvivan.mall.activity.order.OrderListActivity;
import com.valvivan.mall.fragment.order.OrderEvaluateItemFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Evaluate a done order's goods (stars, text, photos added and removed), then see the order's and my evaluations. */
public class EvaluateTest extends OrderTestBase {

    /** The done tab's row of order SN202610080003 (1003, not yet evaluated), oldest of the three. */
    private static final int ROW_1003 = 2;

    /**
     * Both checks are needed: the fragment tagged "103" can exist before its view is created, and
     * the test needs that view to reach the rating, text and grid.
     */
    private static OrderEvaluateItemFragment form(OrderEvaluateActivity evaluate) {
        waitUntil("the form", () -> evaluate.getSupportFragmentManager().findFragmentByTag("103") != null
                && evaluate.getSupportFragmentManager().findFragmentByTag("103").getView() != null);
        return (OrderEvaluateItemFragment) evaluate.getSupportFragmentManager().findFragmentByTag("103");
    }

    /** Picks one picture from the album for the form, as the device's picker answers. */
    private static void addPhoto(OrderEvaluateActivity evaluate, RecyclerView grid, String name) throws IOException {
        // The grid's last cell is the one that adds a photo; with two photos the grid holds 3
        // items.
        clickIn(grid, grid.getAdapter().getItemCount() - 1, R.id.iv_img);
        clickInDialog(R.id.album);
        ShadowActivity.IntentForResult pick = shadowOf(evaluate).getNextStartedActivityForResult();
        // Checks that the album option asks for content, and not the camera.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a small file in the cache dir whose URI is returned as the picked image.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        // Answers the picker request with RESULT_OK and the file URI, as the device's picker
        // would.
        shadowOf(evaluate).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static int uploaded(OrderEvaluateItemFragment form) {
        String pics = form.getPostInfo().pics;
        // Counts only the comma-separated entries made of digits, so "12,abc,7" gives 2.
        return pics.isEmpty() ? 0 : (int) java.util.Arrays.stream(pics.split(",")).filter(id -> id.matches("\\d+")).count();
    }

    @Test
    public void evaluateWithStarsTextAndPhotosThenSeeTheEvaluations() throws IOException {
        logIn(MOBILE, PASSWORD);
        OrderListActivity orders = OrderListTest.openOrders(R.id.orderType_done);
        RecyclerView done = orderTab(orders, "paid");
        // The done tab lists three orders; ROW_1003 is checked by serial number before it is used.
        waitUntil("the done orders", () -> OrderListTest.size(done) == 3);
        assertEquals("SN202610080003", OrderListTest.text(row(done, ROW_1003), R.id.orderNo));
        clickIn(done, ROW_1003, R.id.commentGoods);
        OrderEvaluateActivity evaluate = next(OrderEvaluateActivity.class);
        OrderEvaluateItemFragment form = form(evaluate);
        ((RatingBar) form.getView().findViewById(R.id.simpleRatingBar)).setRating(4);
        ((EditText) form.getView().findViewById(R.id.content)).setText("出风安静，安装利落");

        RecyclerView grid = form.getView().findViewById(R.id.recyclerView);
        addPhoto(evaluate, grid, "a.png");
        // Waits for the upload to add its id to the form's post data before adding the next photo.
        waitUntil("the first upload", () -> uploaded(form) == 1);
        addPhoto(evaluate, grid, "b.png");
        waitUntil("the second upload", () -> uploaded(form) == 2);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Removes the first photo; after the toast, one id remains and the grid shrinks from 3 to
        // 2 items.
        clickIn(grid, 0, R.id.iv_img_delete);
        waitToast("删除成功");
        assertEquals(1, uploaded(form));
        assertEquals("the removed photo leaves the grid", 2, grid.getAdapter().getItemCount());

        click(evaluate.findViewById(R.id.submit));
        waitUntil("the success dialog to close the form", () -> {
            // Advances the clock inside the wait, so the success dialog's delayed close of the
            // form can run.
            advance(100);
            return evaluate.isFinishing();
        });
        JsonObject review = get("review/view?order_id=1003").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(4, review.get("score").getAsInt());
        assertEquals("出风安静，安装利落", review.get("content").getAsString());
        // The backend keeps score 4, the text and only the one photo left after the delete.
        assertEquals(1, review.getAsJsonArray("reviewPics").size());

        // The row shows the view-comment button only after the list has refreshed with the
        // evaluated state.
        waitUntil("the evaluated order", () -> row(done, ROW_1003).findViewById(R.id.viewComment).getVisibility() == android.view.View.VISIBLE);
        clickIn(done, ROW_1003, R.id.viewComment);
        OrderEvaluateListActivity orderReviews = next(OrderEvaluateListActivity.class);
        RecyclerView list = orderReviews.findViewById(R.id.rv);
        waitUntil("the order's evaluation", () -> screen(orderReviews).contains("出风安静，安装利落"));
        assertEquals(1, list.getAdapter().getItemCount());

        MainActivity main = launch(MainActivity.class);
        tab(main, 4);
        click(main.findViewById(R.id.comment));
        MyEvaluateListActivity mine = next(MyEvaluateListActivity.class);
        // My evaluations must show both the new review and "水质明显变好", an evaluation the user
        // already had.
        waitUntil("my evaluations", () -> screen(mine).contains("出风安静，安装利落") && screen(mine).contains("水质明显变好"));
    }

    @Test
    public void aSecondEvaluationOfTheSameOrderIsRefused() throws IOException {
        logIn(MOBILE, PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class).putExtra("orderID", "1003");
        OrderEvaluateActivity first = launch(OrderEvaluateActivity.class, intent);
        OrderEvaluateActivity second = launch(OrderEvaluateActivity.class, intent);
        // Both forms are loaded before either submits, so the second one is still open when the
        // first review is saved.
        form(first);
        form(second);
        click(first.findViewById(R.id.submit));
        waitUntil("the first evaluation", () -> get1003().size() == 1);
        // Lets the first submit's remaining work finish before the second submit goes out.
        settle();
        click(second.findViewById(R.id.submit));
        waitUntil("the refusal", () -> dialog().isShowing()
                && String.join(" ", texts(dialog().getWindow().getDecorView())).contains("该订单不能评价"));
        // The refused second submit leaves exactly one review on order 1003.
        assertEquals(1, get1003().size());
    }

    /**
     * Turns the checked IOException into an AssertionError, so a failed read fails the test and
     * callers need not declare it.
     */
    private JsonArray get1003() {
        try {
            return get("review/view?order_id=1003").getAsJsonArray("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
