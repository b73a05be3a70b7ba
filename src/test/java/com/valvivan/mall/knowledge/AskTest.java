/*
 * Exercises the Q&A feature against the test server: the ask home with slides, categories and
 * paged questions; asking with a category and a picture; the login rule; answering; likes limited
 * to one a day; accepting a best answer; and editing or deleting a question. Assertions check the
 * UI and also the backend, read through view and listed, which call the ask endpoints directly.
 * open starts a detail screen the way the app's lists do and returns once its title text has
 * appeared. pickPicture returns a generated PNG as the album's result.
 */
package com.valvivan.mall.knowledge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.home.ask.AskActivity;
import com.valvivan.mall.activity.home.ask.AskDetailActivity;
import com.valvivan.mall.activity.home.ask.AskQuestionActivity;
import com.valvivan.mall.activity.home.ask.AskReplyActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.entity.MyAskListEntity;
import com.valvivan.mall.entity.response.AskDetailResponse.AskDetailEntity.OtherReplyEntity.OtherReplyEachEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Q&A home, a question's detail, answering; and the rules they rest on. */
public class AskTest extends KnowledgeTestBase {

    private JsonObject view(String id) throws Exception {
        // Fetches one question's JSON from ask/view; callers read data.main, data.otherReply or ok
        // from it.
        return get("ask/view?id=" + id);
    }

    /** The listed question of this title, or null. */
    private JsonObject listed(String title) throws Exception {
        // Only the first page of up to 20 questions is searched, so one past it is reported
        // absent; the first title match wins.
        for (com.google.gson.JsonElement q : get("ask/list?id=&is_solve=&page=1&pageSize=20").getAsJsonObject("data").getAsJsonArray("list"))
            if (title.equals(q.getAsJsonObject().get("title").getAsString())) return q.getAsJsonObject();
        return null;
    }

    /** Opens a question as the app's lists do; answers once its detail is shown. */
    private static AskDetailActivity open(String id) {
        // Starts from the application context through the app's static helper; next then returns
        // the activity it started.
        AskDetailActivity.startAskDetailActivity(RuntimeEnvironment.getApplication(), id);
        AskDetailActivity detail = next(AskDetailActivity.class);
        // The title view can be missing until the layout is built, so null and empty both mean
        // still loading.
        waitUntil("question " + id, () -> {
            TextView title = detail.findViewById(R.id.titleTV);
            return title != null && title.getText().length() > 0;
        });
        return detail;
    }

    private static List<String> titles(RecyclerView rv) {
        // Titles come from the adapter's MyAskListEntity rows, in list order.
        return KnowledgeTestBase.<MyAskListEntity>rows(rv).stream().map(q -> q.title).collect(Collectors.toList());
    }

    /** From the home tab's entry: slides, categories, questions in pages; then a question with a category and a picture. */
    @Test
    public void theAskHomePagesItsQuestionsAndAsksOneWithACategoryAndAPicture() throws Exception {
        logIn(MOBILE, PASSWORD);
        // Four questions are posted through the API before the screen opens, with system 3 and
        // category 31.
        for (int i = 1; i <= 4; i++) post("ask/create", "title=" + enc("问题" + i) + "&system=3&cate=31");
        LocalPreference.setProviderId("1");
        MainActivity main = launch(MainActivity.class);
        // Clearing started intents lets next pick up the ask home that the tap opens.
        clearStarted();
        tap(main.findViewById(R.id.valvivanAsk));
        AskActivity home = next(AskActivity.class);

        RecyclerView rv = home.findViewById(R.id.rv), cates = home.findViewById(R.id.cateRV);
        ViewPager top = home.findViewById(R.id.topVP);
        // Six questions, five categories and one slide page come from separate requests, so all
        // three are awaited.
        waitUntil("the first page", () -> rows(rv).size() == 6 && rows(cates).size() == 5 && top.getChildCount() == 1);
        // The new questions must be among the first four, in any order.
        assertTrue(titles(rv).toString(), titles(rv).subList(0, 4).containsAll(java.util.Arrays.asList("问题1", "问题2", "问题3", "问题4")));
        assertTrue(texts(cates).toString(), texts(cates).containsAll(java.util.Arrays.asList("地暖选购", "空调维护")));
        // The slide image opens question 1 through the ARG_ASK_ID extra.
        tap(top.getChildAt(0).findViewById(R.id.img_item));
        assertEquals("1", started().getStringExtra(AskDetailActivity.ARG_ASK_ID));

        pullUp(home.findViewById(R.id.refreshLayout), rv);
        // The second page brings the total to eight.
        waitUntil("the second page", () -> rows(rv).size() == 8);
        assertEquals("地暖铺设需要几天？", titles(rv).get(7));

        tap(home.findViewById(R.id.askQuestion));
        AskQuestionActivity form = next(AskQuestionActivity.class);
        TextView system = form.findViewById(R.id.chooseSystem), cate = form.findViewById(R.id.chooseCategory);
        // The system label is set once the categories come, so the picks below wait for it.
        waitUntil("the categories", () -> "地暖系统".equals(system.getText().toString()));
        tap(system);
        // Picking system 1 also resets the category to that system's first entry.
        pick(1);
        assertEquals("中央空调", system.getText().toString());
        assertEquals("空调选购", cate.getText().toString());
        tap(cate);
        pick(1);
        assertEquals("空调维护", cate.getText().toString());
        ((EditText) form.findViewById(R.id.title)).setText("外机结霜怎么办？");

        pickPicture(form);
        tap(form.findViewById(R.id.uploadQuestion));
        // The form finishes after a successful save; the backend is then checked for the category
        // and an uploaded picture.
        waitFinished(form, "the question to be saved");
        JsonObject asked = listed("外机结霜怎么办？");
        assertEquals("空调维护", asked.get("askCategoryName").getAsString());
        // The stored picture URL must contain /upload/, showing the image went through the upload.
        String pic = view(asked.get("id").getAsString()).getAsJsonObject("data").getAsJsonObject("main").get("picUrl").getAsString();
        assertTrue(pic, pic.contains("/upload/"));
    }

    /** Picks a picture from the album for the question form. */
    private static void pickPicture(AskQuestionActivity form) throws Exception {
        tap(form.findViewById(R.id.addIv));
        // Choosing the album must start a GET_CONTENT picker for a result.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.album));
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A 16×16 RGB PNG is written to a temp file so the form has a real image to read and send.
        File picture = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The picker's answer is RESULT_OK with the file's URI.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // After the result the picture preview root is shown.
        assertEquals(View.VISIBLE, form.findViewById(R.id.realRoot).getVisibility());
    }

    /** Asking and answering need a login; an empty title or a blank answer sends nothing; a question without picture goes; an unsent answer closes its dialog. */
    @Test
    public void askingAndAnsweringNeedALoginAndText() throws Exception {
        // Logged out, the ask button and the reply button each start LoginActivity instead of
        // their forms.
        AskActivity home = launch(AskActivity.class);
        clearStarted();
        tap(home.findViewById(R.id.askQuestion));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        AskDetailActivity detail = open("3");
        View reply = detail.findViewById(R.id.replyBtn);
        tap(reply);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        logIn(MOBILE, PASSWORD);
        // false with an empty id opens the form for a new question; the edit tests pass true and
        // an id.
        AskQuestionActivity.startAskQuestionActivity(RuntimeEnvironment.getApplication(), false, "");
        AskQuestionActivity form = next(AskQuestionActivity.class);
        waitUntil("the categories", () -> "地暖选购".equals(((TextView) form.findViewById(R.id.chooseCategory)).getText().toString()));
        // An empty title is refused with a toast and the server still lists four questions.
        tap(form.findViewById(R.id.uploadQuestion));
        advance(500);
        assertEquals("请先填写问题标题", latestToast());
        assertEquals(4, get("ask/list?id=&is_solve=&page=1&pageSize=20").getAsJsonObject("data").getAsJsonArray("list").size());
        ((EditText) form.findViewById(R.id.title)).setText("不带图的问题");
        tap(form.findViewById(R.id.uploadQuestion));
        waitFinished(form, "the question without picture");
        assertTrue(listed("不带图的问题") != null);

        AskReplyActivity.startReplyActivity(RuntimeEnvironment.getApplication(), "3");
        AskReplyActivity answer = next(AskReplyActivity.class);
        ((EditText) answer.findViewById(R.id.contentET)).setText("   ");
        // Whitespace-only content counts as blank: a toast, the screen stays open, and question 3
        // keeps its single answer.
        tap(answer.findViewById(R.id.submit));
        advance(500);
        assertEquals("请填写问题答案", latestToast());
        assertFalse(answer.isFinishing());
        assertEquals(1, view("3").getAsJsonObject("data").getAsJsonObject("otherReply").get("count").getAsInt());

        // With the server down a ProgressDialog shows on submit and must close after the request
        // fails.
        server.stop();
        ((EditText) answer.findViewById(R.id.contentET)).setText("换滤芯看说明书。");
        tap(answer.findViewById(R.id.submit));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitUntil("the unsent answer's dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The answers of a question; a like counts once a day; the asker accepts one, whose like lands on the best answer. */
    @Test
    public void aQuestionShowsItsAnswersLikesOnceADayAndTheAskerAcceptsOne() throws Exception {
        logIn(MOBILE, PASSWORD);
        AskDetailActivity detail = open("1");
        RecyclerView others = detail.findViewById(R.id.answerRV);
        // Waiting for the second holder too makes sure both rows are laid out before their views
        // are used.
        waitUntil("the answers", () -> rows(others).size() == 2 && others.findViewHolderForAdapterPosition(1) != null);
        // Question 1 has no best answer yet, so that block is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.bestReplyRoot).getVisibility());
        assertEquals("长期全天使用的话水地暖运行成本更低。", KnowledgeTestBase.<OtherReplyEachEntity>rows(others).get(0).content);

        TextView likes = others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_count);
        // The first like shows 4; a second one the same day only gets a toast, and the stored
        // count stays 4.
        tap(likes);
        waitUntil("the like", () -> "4".equals(likes.getText().toString()));
        tap(likes);
        advance(500);
        assertEquals("今天已经点过赞啦", latestToast());
        assertEquals(4, view("1").getAsJsonObject("data").getAsJsonObject("otherReply").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("like_count").getAsInt());

        // Accepting the second answer, confirmed with the dialog's left button, makes it the best
        // answer.
        tap(others.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.acceptBtnTV));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.left));
        TextView best = detail.findViewById(R.id.best_content), bestLikes = detail.findViewById(R.id.best_like_count);
        TextView otherCount = detail.findViewById(R.id.otherReplayCount);
        // The accepted answer leaves the other list, so one remains and the other count shows 1.
        waitUntil("the best answer", () -> "小面积、间歇使用电地暖更合适。".equals(best.getText().toString()) && rows(others).size() == 1);
        assertEquals("1", bestLikes.getText().toString());
        assertEquals("1", otherCount.getText().toString());
        tap(bestLikes);
        // Liking the best answer raises only its own count; the other count stays 1.
        waitUntil("the best answer's like", () -> "2".equals(bestLikes.getText().toString()));
        assertEquals("1", otherCount.getText().toString());
    }

    /** The asker edits the question's title, category and picture, removes the picture, then deletes it. */
    @Test
    public void theAskerEditsAndDeletesTheQuestion() throws Exception {
        logIn(MOBILE, PASSWORD);
        AskDetailActivity detail = open("1");
        tap(detail.findViewById(R.id.editBtn));
        AskQuestionActivity form = next(AskQuestionActivity.class);
        EditText title = form.findViewById(R.id.title);
        TextView cate = form.findViewById(R.id.chooseCategory);
        waitUntil("the saved question", () -> "水地暖和电地暖哪个更省钱？".equals(title.getText().toString())
                && "地暖选购".equals(cate.getText().toString()));
        settle(); // the categories come after the saved question
        tap(cate);
        // Index 1 among this system's categories.
        pick(1);
        assertEquals("地暖安装", cate.getText().toString());
        title.setText("地暖哪种更省钱？");
        pickPicture(form);
        tap(form.findViewById(R.id.uploadQuestion));
        waitFinished(form, "the edit");
        JsonObject main = view("1").getAsJsonObject("data").getAsJsonObject("main");
        assertEquals("地暖哪种更省钱？", main.get("title").getAsString());
        assertEquals("地暖安装", main.get("askCategoryName").getAsString());
        assertTrue(main.get("picUrl").getAsString(), main.get("picUrl").getAsString().contains("/upload/"));

        tap(detail.findViewById(R.id.editBtn));
        AskQuestionActivity again = next(AskQuestionActivity.class);
        waitUntil("the saved picture", () -> again.findViewById(R.id.realRoot).getVisibility() == View.VISIBLE);
        settle();
        // Removing the picture before saving leaves the stored picUrl empty.
        tap(again.findViewById(R.id.cancelRealIv));
        tap(again.findViewById(R.id.uploadQuestion));
        waitFinished(again, "the edit without the picture");
        assertEquals("", view("1").getAsJsonObject("data").getAsJsonObject("main").get("picUrl").getAsString());

        tap(detail.findViewById(R.id.deleteBtn));
        // Confirming the delete finishes the detail screen, and the view endpoint then reports ok
        // as 0.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitUntil("the delete", detail::isFinishing);
        assertEquals(0, view("1").get("ok").getAsInt());
    }

    /** An edit form whose saved question did not come takes taps on save and on its fields, then saves what is picked. */
    @Test
    public void theEditFormTakesTapsBeforeItsDataCame() throws Exception {
        logIn(MOBILE, PASSWORD);
        // The form opens offline so its saved question never arrives; the connection is back
        // before any tap.
        offline();
        AskQuestionActivity.startAskQuestionActivity(RuntimeEnvironment.getApplication(), true, "1");
        AskQuestionActivity form = next(AskQuestionActivity.class);
        settle();
        online();
        TextView system = form.findViewById(R.id.chooseSystem), cate = form.findViewById(R.id.chooseCategory);
        ((EditText) form.findViewById(R.id.title)).setText("地暖哪种更省钱？");
        // With no category chosen the save is refused.
        tap(form.findViewById(R.id.uploadQuestion));
        advance(500);
        assertEquals("请先选择问题分类", latestToast());
        tap(cate);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); // no empty picker
        // The first tap is settled before a second one opens the picker, so the choices exist when
        // index 2 is picked; its category becomes the one shown.
        tap(system);
        settle();
        tap(system);
        pick(2);
        assertEquals("滤芯更换", cate.getText().toString());
        tap(form.findViewById(R.id.uploadQuestion));
        waitFinished(form, "the edit");
        JsonObject main = view("1").getAsJsonObject("data").getAsJsonObject("main");
        assertEquals("地暖哪种更省钱？", main.get("title").getAsString());
        assertEquals("滤芯更换", main.get("askCategoryName").getAsString());
    }

    /** Answering a question from its detail. */
    @Test
    public void anAnswerIsAddedToTheQuestion() throws Exception {
        logIn(MOBILE, PASSWORD);
        AskDetailActivity detail = open("3");
        View reply = detail.findViewById(R.id.replyBtn);
        // On question 3 the edit and delete buttons are gone for this user, while replying is
        // offered.
        assertEquals(View.GONE, detail.findViewById(R.id.editBtn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.deleteBtn).getVisibility());
        tap(reply);
        AskReplyActivity answer = next(AskReplyActivity.class);
        TextView title = answer.findViewById(R.id.titleTV);
        waitUntil("the question's head", () -> "净水器滤芯多久换？".equals(title.getText().toString()));
        String text = "RO膜看出水TDS，升高就换。";
        ((EditText) answer.findViewById(R.id.contentET)).setText(text);
        // The counter shows the characters left out of 1500; this 15-character text leaves 1485.
        assertEquals(String.valueOf(1500 - text.length()), ((TextView) answer.findViewById(R.id.editCount)).getText().toString());
        tap(answer.findViewById(R.id.submit));
        waitFinished(answer, "the answer");
        JsonArray list = view("3").getAsJsonObject("data").getAsJsonObject("otherReply").getAsJsonArray("list");
        // The list now holds the earlier answer and the new one.
        assertEquals(2, list.size());
        assertTrue(list.toString(), list.toString().contains("RO膜看出水TDS，升高就换。"));
    }
}
