/*
 * Drives the app's "mine" tab and the screens it opens under Robolectric, against the backend that
 * AppTestBase's login and row seeding talk to, and checks each screen through its views, toasts,
 * dialogs, popup windows and started intents. Most tests log in as the seeded user, open a screen,
 * wait with settle until asynchronous loads fill a list, and then click through rows. Clicks idle
 * the main looper, so work the click posts runs before the next assertion. Shadow queues of
 * started activities, dialogs and popups are shared by the whole test, so tests drain the
 * started-activity queue before reading intents off it. The pagesOnceAfterAFailedLoadMore helpers
 * check that a list of eight rows ends up with eight distinct rows.
 */
package com.valvivan.mall.mine;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.AppTestBase;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.UIListActivity;
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.home.activityGoods.ActivityGoodsActivity;
import com.valvivan.mall.activity.home.ask.AskQuestionActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.activity.mine.MessageCenterActivity;
import com.valvivan.mall.activity.mine.MyCouponAcitivity;
import com.valvivan.mall.activity.mine.MyServiceActivity;
import com.valvivan.mall.activity.mine.MyServiceDetailActivity;
import com.valvivan.mall.activity.mine.PersonalCenterActivity;
import com.valvivan.mall.activity.mine.SystemSettingActivity;
import com.valvivan.mall.activity.mine.address.AddressAddActivity;
import com.valvivan.mall.activity.mine.address.AddressListActivity;
import com.valvivan.mall.activity.mine.myAsk.MyAskAndQuestionActivity;
import com.valvivan.mall.activity.mine.project.MyContractActivity;
import com.valvivan.mall.activity.mine.project.MyContractAddActivity;
import com.valvivan.mall.activity.mine.project.MyContractDetailActivity;
import com.valvivan.mall.activity.mine.project.MyNodeTaskActivity;
import com.valvivan.mall.activity.mine.project.MyNodeTaskCommentLookActivity;
import com.valvivan.mall.activity.mine.project.MyNodeTaskCommentSaveActivity;
import com.valvivan.mall.activity.mine.project.MyNodeTaskCommentShareActivity;
import com.valvivan.mall.activity.mine.project.MyProjectManagerCheckActivity;
import com.valvivan.mall.activity.mine.project.MyWorkOrderAddActivity;
import com.valvivan.mall.activity.mine.project.MyWorkOrderDetailActivity;
import com.valvivan.mall.activity.order.ConfirmOrderActivity;
import com.valvivan.mall.activity.order.MyEvaluateListActivity;
import com.valvivan.mall.activity.order.OrderListActivity;
import com.valvivan.mall.activity.order.PayStatusFailedActivity;
import com.valvivan.mall.activity.order.PayStatusSuccessActivity;
import com.valvivan.mall.entity.entity.AddressEntity;
import com.valvivan.mall.event.RefreshMineInfoEvent;
import com.valvivan.mall.fragment.MineFragment;
import com.valvivan.mall.fragment.mine.coupon.MyCouponFragment;
import com.valvivan.mall.fragment.mine.myask.MyAskListFragment;
import com.valvivan.mall.fragment.mine.myask.MyAskReplyListFragment;
import com.willy.ratingbar.ScaleRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab and the screens it opens. */
public class MineTest extends AppTestBase {

    // ------------------------------------------------------------------ the mine tab

    @Test
    public void mineTabShowsThePromptOrTheUserAndOpensItsEntries() {
        // The guest half runs first: no login has happened yet, so the tab must show the prompt
        // layout.
        MainActivity main = launch(MainActivity.class);
        // Tab index 4 of the bottom bar is the fifth tab; the pager moving to item 4 shows the
        // click switched pages.
        click(((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(4));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        View mine = fragment(main, MineFragment.class).getView();
        // Empties the started-activity queue, so that opens() below reads only the intent its own
        // click starts.
        drain();
        // With no session the prompt root is visible and the user root is gone; after login these
        // swap.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.nologinRoot).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.loginRoot).getVisibility());
        // Entries with the user's data ask for a login first; settings and messages open as they are.
        for (int id : new int[]{R.id.address, R.id.cupo, R.id.comment, R.id.question, R.id.project, R.id.orderType_all, R.id.nologinRoot}) {
            // Each of these entries opens the login screen for a guest, and each login intent
            // carries onlyFinishSelf true.
            Intent login = opens(mine.findViewById(id), LoginActivity.class);
            assertTrue(login.getBooleanExtra("onlyFinishSelf", false));
        }
        // These two entries skip the login check, so a guest goes straight to the screen itself.
        opens(mine.findViewById(R.id.messageCenter), MessageCenterActivity.class);
        opens(mine.findViewById(R.id.settingIcon), SystemSettingActivity.class);

        // Logging in alone leaves the tab as it was; the refresh event below makes the fragment
        // reload the user's summary.
        logInAsSeeded();
        EventBus.getDefault().post(new RefreshMineInfoEvent());
        // Waits for the name, because the profile arrives asynchronously after the event.
        settle("the user's summary", () -> "小王".equals(text(mine, R.id.name)));
        assertEquals(MOBILE, text(mine, R.id.mobile));
        assertEquals(View.GONE, mine.findViewById(R.id.nologinRoot).getVisibility());
        // Once logged in, the same entries that asked for a login now open their own screens.
        opens(mine.findViewById(R.id.loginRoot), PersonalCenterActivity.class);
        opens(mine.findViewById(R.id.address), AddressListActivity.class);
        opens(mine.findViewById(R.id.cupo), MyCouponAcitivity.class);
        opens(mine.findViewById(R.id.comment), MyEvaluateListActivity.class);
        opens(mine.findViewById(R.id.question), MyAskAndQuestionActivity.class);
        opens(mine.findViewById(R.id.project), MyContractActivity.class);
        opens(mine.findViewById(R.id.setting), SystemSettingActivity.class);
        // The tabs are listed in the order of their default positions: the index in this array is
        // the position passed on.
        int[] orderTabs = {R.id.orderType_all, R.id.orderType_waitPay, R.id.orderType_done, R.id.orderType_cancelled};
        for (int i = 0; i < orderTabs.length; i++) {
            Intent orders = opens(mine.findViewById(orderTabs[i]), OrderListActivity.class);
            // The tab at index i must set ARG_DEFAULT_POS to i; for example orderType_done, third
            // in the array, must pass 2.
            assertEquals(i, orders.getIntExtra(OrderListActivity.ARG_DEFAULT_POS, -1));
        }
    }

    // ------------------------------------------------------------------ addresses

    @Test
    public void addressesListAddWithThePickerEditDeleteBySwipeAndPickForAnOrder() {
        logInAsSeeded();
        // Built through a controller rather than launch so the test can pause and resume the list
        // later and make it load again.
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(app(), AddressListActivity.class)).setup();
        AddressListActivity list = controller.get();
        RecyclerView rv = list.findViewById(R.id.addressRV);
        // The seeded user starts with two addresses.
        settle("the addresses", () -> rows(rv) == 2);
        assertEquals(Arrays.asList("王先生", "王太太"), column(rv, R.id.name));

        click(list.findViewById(R.id.addAddress));
        // The add button starts AddressAddActivity; next() gives the started instance.
        AddressAddActivity add = next(AddressAddActivity.class);
        type(add, R.id.name, "李明");
        type(add, R.id.mobile, "13912345678");
        type(add, R.id.detailAddress, "鼓楼区中山路8号");
        click(add.findViewById(R.id.areaInfoRoot));
        settle("the area picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirms the area picker without moving it, so the default selection is what ends up in
        // areaInfo.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("上海市上海市", text(add.getWindow().getDecorView(), R.id.areaInfo));
        click(add.findViewById(R.id.saveAddress));
        // Waits for the success toast, then advances the clock a second before checking that the
        // add screen closes.
        settle("the saved address", () -> "添加成功".equals(latestToast()));
        advance(1000);
        assertTrue(add.isFinishing());
        // Pause and resume make the list reload; without them the new row would not appear in this
        // test.
        controller.pause().resume();
        settle("the new address in the list", () -> rows(rv) == 3);
        assertTrue(column(rv, R.id.name).contains("李明"));

        // Editing row 0 opens the same add screen filled with that address, with the edit title.
        click(rowView(rv, 0).findViewById(R.id.edit));
        AddressAddActivity edit = next(AddressAddActivity.class);
        assertTrue(texts(edit.mTitleBar).contains("修改收货地址"));
        assertEquals("王先生", text(edit.getWindow().getDecorView(), R.id.name));
        type(edit, R.id.name, "王老师");
        click(edit.findViewById(R.id.saveAddress));
        // An edit gives its own toast, different from the add's, which tells the two save paths
        // apart.
        settle("the edited address", () -> "编辑成功".equals(latestToast()));
        advance(1000);
        controller.pause().resume();
        settle("the edit in the list", () -> column(rv, R.id.name).contains("王老师"));
        // The edit replaces the row rather than adding one, so the count stays at three.
        assertEquals(3, rows(rv));

        // The name is read before the swipe, since after the delete row 1 shows a different
        // address.
        String deleted = column(rv, R.id.name).get(1);
        // A left swipe on a row opens a popup menu whose delete item asks for confirmation in a
        // dialog.
        swipeLeft(rv, rowView(rv, 1));
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        click(withText(menu.getContentView(), "删除"));
        // The dialog's right button confirms the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        settle("the delete", () -> rows(rv) == 2 && !column(rv, R.id.name).contains(deleted));
        assertEquals("删除成功", latestToast());

        // Started with the caller's simple class name, the list works as a picker: clicking a row
        // returns it as a result instead of editing it.
        AddressListActivity.startAddressListActivity(list, ConfirmOrderActivity.class.getSimpleName());
        AddressListActivity pick = next(AddressListActivity.class);
        RecyclerView pickRv = pick.findViewById(R.id.addressRV);
        settle("the addresses to pick from", () -> rows(pickRv) == 2);
        // The left content of a row is the area that picks; the picker closes with RESULT_OK and
        // the address in ARG_RET_ADDRESS.
        click(rowView(pickRv, 1).findViewById(R.id.leftContent));
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        AddressEntity picked = (AddressEntity) shadowOf(pick).getResultIntent().getSerializableExtra(AddressListActivity.ARG_RET_ADDRESS);
        // The returned entity's name must match the picked row's name.
        assertEquals(column(pickRv, R.id.name).get(1), picked.name);
    }

    @Test
    public void anAddressNeedsANameAValidMobileAnAreaAndADetail() {
        logInAsSeeded();
        AddressAddActivity add = launch(AddressAddActivity.class);
        // Each row gives a name, a mobile and, last, the toast expected when saving; the rows go
        // through the checks in the order the screen makes them.
        String[][] steps = {{"", "", "", "请输入收货人姓名"}, {"李明", "", "", "请输入手机号码"},
                {"李明", "1391234567", "", "请确保手机号码正确"}, {"李明", "23912345678", "", "请确保手机号码正确"},
                {"李明", "13912345678", "", "请选择所在省份、城市"}};
        // Each step overwrites both fields, so only the values in that row are in play when
        // saving.
        for (String[] step : steps) {
            type(add, R.id.name, step[0]);
            type(add, R.id.mobile, step[1]);
            click(add.findViewById(R.id.saveAddress));
            assertEquals(step[3], latestToast());
        }
        // With a valid name and mobile, choosing an area leaves only the empty detail field to
        // fail.
        click(add.findViewById(R.id.areaInfoRoot));
        settle("the area picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.saveAddress));
        assertEquals("请输入街道、楼牌号等详细地址", latestToast());
        // After the failed save, advancing a second shows the screen stays open.
        advance(1000);
        assertFalse(add.isFinishing());
    }

    // ------------------------------------------------------------------ coupons

    @Test
    public void myCouponsShowUnusedUsedAndInvalidTabsAndACouponOpensItsGoods() {
        logInAsSeeded();
        MyCouponAcitivity coupons = launch(MyCouponAcitivity.class);
        // Each coupon fragment is found by its type argument, so the three lists can be checked
        // without switching tabs.
        RecyclerView unused = couponList(coupons, MyCouponFragment.TYPE_UNUSE);
        RecyclerView used = couponList(coupons, MyCouponFragment.TYPE_USED);
        RecyclerView invalid = couponList(coupons, MyCouponFragment.TYPE_INVALID);
        // The seeded user has two unused, two used and one invalid coupon.
        settle("the three coupon lists", () -> rows(unused) == 2 && rows(used) == 2 && rows(invalid) == 1);
        // Only unused coupons show the action button; used ones show the used flag instead, and
        // invalid ones show neither.
        assertEquals(View.VISIBLE, rowView(unused, 0).findViewById(R.id.action).getVisibility());
        assertEquals(View.GONE, rowView(used, 0).findViewById(R.id.action).getVisibility());
        assertEquals(View.VISIBLE, rowView(used, 0).findViewById(R.id.usedFlag).getVisibility());
        assertEquals(View.GONE, rowView(invalid, 0).findViewById(R.id.usedFlag).getVisibility());
        // The first child of the tab strip holds the tab views; clicking the third must move the
        // pager to item 2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.stl)).getChildAt(0);
        click(tabs.getChildAt(2));
        assertEquals(2, ((ViewPager) coupons.findViewById(R.id.vp)).getCurrentItem());

        // The id is read from the adapter before the click, so the test can check that the goods
        // screen gets the same value as its coupon_id extra.
        String couponId = ((com.valvivan.mall.entity.entity.CouponEntity) adapter(unused).getItem(1)).id;
        click(rowView(unused, 1).findViewById(R.id.action));
        ActivityGoodsActivity goods = next(ActivityGoodsActivity.class);
        assertEquals(couponId, goods.getIntent().getStringExtra("coupon_id"));
        // The goods screen shows its tab strip only after its data loads; waiting for it shows the
        // coupon's goods arrived.
        settle("the coupon's goods", () -> goods.findViewById(R.id.stl).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myCouponsPageOnceAfterAFailedLoadMore() throws Exception {
        logInAsSeeded();
        // Six coupons and six claims are added for the user; together with the seeded ones the
        // existing comment counts eight usable.
        addRows("coupons", 0, 6, (c, i) -> c.addProperty("cut", "1" + i));
        addRows("claims", 0, 6, (cl, i) -> cl.addProperty("coupon_id", 1000 + i)); // 8 usable
        RecyclerView unused = couponList(launch(MyCouponAcitivity.class), MyCouponFragment.TYPE_UNUSE);
        // The parent of the fragment's list is passed as the refresh layout the paging helper
        // drags.
        pagesOnceAfterAFailedLoadMore((View) unused.getParent(), unused, R.id.price);
    }

    // ------------------------------------------------------------------ my questions and answers

    @Test
    public void myQuestionsAndAnswersTabsAndDeletingAndEditingOnesOwnQuestion() {
        logInAsSeeded();
        MyAskAndQuestionActivity screen = launch(MyAskAndQuestionActivity.class);
        // The list types match the tab indices: 0 for all, 1 for unsolved, and 2, fetched after
        // its tab is clicked, for solved.
        RecyclerView all = askList(screen, 0), unsolved = askList(screen, 1);
        // The seeded user has two questions, one of them unsolved.
        settle("all and unsolved questions", () -> rows(all) == 2 && rows(unsolved) == 1);
        assertTrue(column(all, R.id.title).containsAll(Arrays.asList("水地暖和电地暖哪个更省钱？", "中央空调多久清洗一次？")));
        assertEquals(Arrays.asList("水地暖和电地暖哪个更省钱？"), column(unsolved, R.id.title));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fragment(screen, com.valvivan.mall.fragment.mine.myask.MyAskContainerFragment.class)
                .getView().findViewById(R.id.stl)).getChildAt(0);
        // The solved tab's fragment may have no view until its tab is shown, so askList for type 2
        // comes after the click.
        click(tabs.getChildAt(2));
        RecyclerView solved = askList(screen, 2);
        settle("solved questions", () -> rows(solved) == 1);
        assertEquals(Arrays.asList("中央空调多久清洗一次？"), column(solved, R.id.title));

        // A solved question can't be edited; an unsolved one opens in the editor.
        swipeLeft(solved, rowView(solved, 0));
        // Editing a solved question only gives a refusal toast.
        click(withText(shadowOf(app()).getLatestPopupWindow().getContentView(), "编辑"));
        settle("the refusal", () -> "已解决的问题不能修改".equals(latestToast()));
        // Nothing is started for the solved question.
        assertNull(shadowOf(app()).getNextStartedActivity());
        swipeLeft(unsolved, rowView(unsolved, 0));
        click(withText(shadowOf(app()).getLatestPopupWindow().getContentView(), "编辑"));
        // The editor itself (AskQuestionActivity, the Q&A issue's) is started with the question's id in edit mode.
        settle("the editor", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent editor = shadowOf(app()).getNextStartedActivity();
        assertEquals(AskQuestionActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("isEditMode", false));
        // The editor gets the question's id "1" along with edit mode.
        assertEquals("1", editor.getStringExtra("id"));

        swipeLeft(all, rowView(all, 1));
        // The title is read after the swipe but before the delete removes it from the list.
        String gone = column(all, R.id.title).get(1);
        click(withText(shadowOf(app()).getLatestPopupWindow().getContentView(), "删除"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        // The delete runs asynchronously; the list must end with one row and without the deleted
        // title.
        settle("the delete", () -> rows(all) == 1 && !column(all, R.id.title).contains(gone));

        // The myAsk control switches the screen to the user's replies.
        click(screen.findViewById(R.id.myAsk));
        // Reply lists are told apart by their type argument, "" and "0".
        RecyclerView replies = replyList(screen, "");
        RecyclerView notAccepted = replyList(screen, "0");
        settle("my replies", () -> rows(replies) == 2 && rows(notAccepted) == 1);
    }

    @Test
    public void myRepliesPageOnceAfterAFailedLoadMore() throws Exception {
        logInAsSeeded();
        // Six replies are added from index 3 on; the existing comment counts eight of the user's
        // in all.
        addRows("replies", 3, 6, (rp, i) -> rp.addProperty("content", "回答" + i)); // 8 of the user's
        MyAskAndQuestionActivity screen = launch(MyAskAndQuestionActivity.class);
        click(screen.findViewById(R.id.myAsk));
        RecyclerView replies = replyList(screen, "");
        // The replies fragment's list sits directly inside its refresh layout, which the paging
        // helper drags.
        pagesOnceAfterAFailedLoadMore((View) replies.getParent(), replies, R.id.content);
    }

    // ------------------------------------------------------------------ message centre

    @Test
    public void messageCentreLightsForUnreadServiceMessagesAndReadingOneMarksItRead() {
        logInAsSeeded();
        // A controller keeps the centre alive so it can be resumed after a message is read.
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(app(), MessageCenterActivity.class)).setup();
        MessageCenterActivity centre = controller.get();
        RecyclerView activities = centre.findViewById(R.id.rv);
        // The light shows once the service messages load with at least one unread.
        settle("the activity messages and the light", () -> rows(activities) == 2
                && centre.findViewById(R.id.serviceLight).getVisibility() == View.VISIBLE);
        assertTrue(texts(rowView(activities, 0)).toString(), texts(rowView(activities, 0)).contains("双十二满减开启"));
        // The second activity message opens the web view with article id "3".
        assertEquals("3", opens(rowView(activities, 1), WebviewActivity.class).getStringExtra(WebviewActivity.ARTICLE_ID_ARG)); // type 2: an article

        click(centre.findViewById(R.id.serviceMessage));
        MyServiceActivity service = next(MyServiceActivity.class);
        RecyclerView messages = service.findViewById(R.id.rv);
        settle("the service messages", () -> rows(messages) == 2);
        assertEquals("安装预约已确认", column(messages, R.id.title).get(0));
        // Clicking a service message opens its detail, which loads the title, date and content.
        click(rowView(messages, 0));
        MyServiceDetailActivity detail = next(MyServiceDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        settle("the message", () -> "安装预约已确认".equals(text(page, R.id.title)));
        assertEquals("2026-11-19 10:00", text(page, R.id.date));
        assertTrue(text(page, R.id.content).startsWith("您预约的地暖上门测量已确认"));

        // Resuming the centre refreshes the unread state; the message just read must turn the
        // light off.
        controller.pause().resume();
        settle("the light going out", () -> centre.findViewById(R.id.serviceLight).getVisibility() == View.GONE);
    }

    @Test
    public void serviceMessagesPageOnceAfterAFailedLoadMore() throws Exception {
        logInAsSeeded();
        // Adds six service messages, each titled with its index, so that the list needs a second
        // page.
        addRows("serviceMessages", 0, 6, (m, i) -> m.addProperty("title", "消息" + i));
        // The one-argument form finds the refresh layout and list by their ids on the screen.
        pagesOnceAfterAFailedLoadMore(launch(MyServiceActivity.class), R.id.title);
    }

    @Test
    public void aGuestsMessageCentreShowsNoLightAndAsksToLogInForServiceMessages() {
        MessageCenterActivity centre = launch(MessageCenterActivity.class);
        // No session here; advancing a second gives any load time to run before the light is
        // checked.
        advance(1000);
        assertEquals(View.GONE, centre.findViewById(R.id.serviceLight).getVisibility());
        // For a guest the service entry opens the login screen instead of the messages.
        opens(centre.findViewById(R.id.serviceMessage), LoginActivity.class);
    }

    // ------------------------------------------------------------------ the renovation project

    @Test
    public void projectContractsWorkOrdersTheirAddedItemsNodesTasksAndPhotos() {
        logInAsSeeded();
        MyContractActivity contracts = launch(MyContractActivity.class);
        RecyclerView rv = contracts.findViewById(R.id.rv);
        settle("my contracts", () -> rows(rv) == 2);
        // The row is found by title so the test does not depend on the order the backend returns
        // contracts in.
        int first = column(rv, R.id.title).indexOf("世纪花园地暖净水工程合同");
        click(rowView(rv, first));
        MyContractDetailActivity contract = next(MyContractDetailActivity.class);
        RecyclerView works = contract.findViewById(R.id.rv);
        // The contract detail shows its own data in one header above its two work orders.
        settle("the contract and its work orders", () -> rows(works) == 2 && adapter(works).getHeaderLayoutCount() == 1);
        // rowView skips header rows, so the header is scrolled to and read at adapter position 0
        // directly.
        works.scrollToPosition(0);
        settle("the header", () -> works.findViewHolderForAdapterPosition(0) != null);
        View header = works.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("世纪花园地暖净水工程合同", text(header, R.id.name));
        assertEquals("合同金额:58000.00", text(header, R.id.amount));
        // The header's extraList opens the contract's added items, two for this contract.
        click(header.findViewById(R.id.extraList));
        MyContractAddActivity contractAdds = next(MyContractAddActivity.class);
        settle("the contract's added items", () -> rows(contractAdds.findViewById(R.id.rv)) == 2);

        click(rowView(works, 0));
        MyWorkOrderDetailActivity work = next(MyWorkOrderDetailActivity.class);
        settle("the work order", () -> text(work.getWindow().getDecorView(), R.id.workerName).equals("工长:刘师傅"));
        assertEquals("施工进度:打压测试", text(work.getWindow().getDecorView(), R.id.node));
        // The work order has its own added items screen, reached from its extraList.
        click(work.findViewById(R.id.extraList));
        MyWorkOrderAddActivity workAdds = next(MyWorkOrderAddActivity.class);
        settle("the work order's added items", () -> rows(workAdds.findViewById(R.id.rv)) == 2);

        // The yanshou control opens the four acceptance nodes of the work order.
        click(work.findViewById(R.id.yanshou));
        MyProjectManagerCheckActivity nodes = next(MyProjectManagerCheckActivity.class);
        RecyclerView nodeRv = nodes.findViewById(R.id.rv);
        settle("the acceptance nodes", () -> rows(nodeRv) == 4);
        assertEquals(Arrays.asList("材料进场", "管道铺设", "打压测试", "回填找平"), column(nodeRv, R.id.name));
        // The blue photo count on the first node opens the image viewer with that node's two image
        // URLs.
        click(rowView(nodeRv, 0).findViewById(R.id.node_img_count_blue));
        assertEquals(2, next(ImageViewPagerActivity.class).getIntent().getStringArrayListExtra("imageUrls").size());

        // Row 2 is the node the work order shows as its progress; its screen shows the
        // not-finished text and the gray photo count.
        click(rowView(nodeRv, 2));
        MyNodeTaskActivity node = next(MyNodeTaskActivity.class);
        RecyclerView tasks = node.findViewById(R.id.rv);
        settle("the node's tasks", () -> rows(tasks) == 2);
        assertEquals("打压测试", text(node.getWindow().getDecorView(), R.id.name));
        assertEquals(View.VISIBLE, node.findViewById(R.id.is_show_no_finish_text).getVisibility());
        assertEquals(View.VISIBLE, node.findViewById(R.id.node_img_count_gray).getVisibility());
    }

    @Test
    public void contractsPageOnceAfterAFailedLoadMore() throws Exception {
        logInAsSeeded();
        addRows("contracts", 0, 6, (c, i) -> c.addProperty("name", "合同" + i));
        pagesOnceAfterAFailedLoadMore(launch(MyContractActivity.class), R.id.title);
    }

    @Test
    public void contractAddedItemsPageOnceAfterAFailedLoadMore() throws Exception {
        logInAsSeeded();
        addRows("adds", 0, 6, (a, i) -> a.addProperty("amount", "10" + i + ".00"));
        // The added items screen needs the contract id extra; without it there would be no
        // contract to load.
        pagesOnceAfterAFailedLoadMore(launch(MyContractAddActivity.class, new Intent(app(), MyContractAddActivity.class)
                .putExtra(MyContractAddActivity.ARG_CONTRACT, "1")), R.id.amount);
    }

    @Test
    public void workOrderAddedItemsPageOnceAfterAFailedLoadMore() throws Exception {
        logInAsSeeded();
        addRows("adds", 0, 6, (a, i) -> a.addProperty("amount", "10" + i + ".00"));
        // Same paging check, keyed by the work order id instead of a contract id.
        pagesOnceAfterAFailedLoadMore(launch(MyWorkOrderAddActivity.class, new Intent(app(), MyWorkOrderAddActivity.class)
                .putExtra(MyWorkOrderAddActivity.ARG_WORKID, "1")), R.id.amount);
    }

    @Test
    public void aNodeReviewIsReadWrittenWithStarsTextAndPhotosAndShared() throws IOException {
        logInAsSeeded();
        // The controller allows a resume once the review is written, so the node list reloads it.
        ActivityController<MyProjectManagerCheckActivity> controller = Robolectric.buildActivity(MyProjectManagerCheckActivity.class,
                new Intent(app(), MyProjectManagerCheckActivity.class).putExtra(MyProjectManagerCheckActivity.ARG_WORKID, "1")).setup();
        MyProjectManagerCheckActivity nodes = controller.get();
        RecyclerView rv = nodes.findViewById(R.id.rv);
        settle("the acceptance nodes", () -> rows(rv) == 4);
        // Node 0 already has a review to look at; node 2 offers no review button.
        assertEquals(View.VISIBLE, rowView(rv, 0).findViewById(R.id.is_show_look_comment).getVisibility());
        assertEquals(View.GONE, rowView(rv, 2).findViewById(R.id.is_show_comment).getVisibility());

        click(rowView(rv, 0).findViewById(R.id.is_show_look_comment));
        MyNodeTaskCommentLookActivity look = next(MyNodeTaskCommentLookActivity.class);
        settle("the review", () -> "材料齐全，码放整齐".equals(text(look.getWindow().getDecorView(), R.id.content)));
        assertEquals(5f, ((ScaleRatingBar) look.findViewById(R.id.score)).getRating(), 0f);

        // Node 1 has no review yet and offers one.
        click(rowView(rv, 1).findViewById(R.id.is_show_comment));
        MyNodeTaskCommentSaveActivity write = next(MyNodeTaskCommentSaveActivity.class);
        ((ScaleRatingBar) write.findViewById(R.id.simpleRatingBar)).setRating(4);
        click(write.findViewById(R.id.uploadBtn));
        // A rating alone is not enough: saving without text gives the content toast.
        assertEquals("请填写评价内容", latestToast());
        type(write, R.id.content, "盘管整齐，间距均匀");
        RecyclerView photos = write.findViewById(R.id.recyclerView);
        // The first tile of the empty grid is the add tile; it opens a source dialog whose album
        // button starts a content picker.
        click(rowView(photos, 0).findViewById(R.id.iv_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.album));
        // The picker was started for a result, so the test answers it with three file URIs in
        // ClipData.
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(photo("a")));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("b"))));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("c"))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, picked);
        // Four tiles means three photos plus the add tile.
        settle("three photos and the add tile", () -> photos.getAdapter().getItemCount() == 4);
        // Deleting the photo in tile 1 leaves two photos and the add tile, three tiles in all.
        click(rowView(photos, 1).findViewById(R.id.iv_img_delete));
        settle("the photo gone from the grid", () -> photos.getAdapter().getItemCount() == 3);
        click(write.findViewById(R.id.uploadBtn));
        settle("the saved review", () -> "提交成功".equals(latestToast()));
        assertTrue(write.isFinishing());

        // After the resume node 1 must show its look button, and its review the four stars, the
        // text and the two photos kept.
        controller.pause().resume();
        settle("the new review on its node", () -> rowView(rv, 1).findViewById(R.id.is_show_look_comment).getVisibility() == View.VISIBLE);
        click(rowView(rv, 1).findViewById(R.id.is_show_look_comment));
        MyNodeTaskCommentLookActivity written = next(MyNodeTaskCommentLookActivity.class);
        settle("the written review", () -> "盘管整齐，间距均匀".equals(text(written.getWindow().getDecorView(), R.id.content)));
        assertEquals(4f, ((ScaleRatingBar) written.findViewById(R.id.score)).getRating(), 0f);
        assertEquals(2, ((BGABanner) written.findViewById(R.id.imageList)).getItemCount());

        click(nodes.findViewById(R.id.share));
        // The share button starts an implicit link with the app's scheme; nextByLink resolves and
        // launches it.
        MyNodeTaskCommentShareActivity share = nextByLink(MyNodeTaskCommentShareActivity.class);
        assertEquals("valvivan", share.getIntent().getData().getScheme());
        settle("the shared review", () -> !text(share.getWindow().getDecorView(), R.id.cateName).isEmpty());
        assertEquals(3, ((BGABanner) share.findViewById(R.id.imageList)).getItemCount());
        click(withText(share.mTitleBar, "分享"));
        settle("the share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wechat) != null);
        // Clears the log so only lines written by this click are searched below.
        ShadowLog.clear();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wechat));
        // The share log must carry the share link with the same token as the link that opened the
        // screen.
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").toString(), ShadowLog.getLogsForTag("OnekeyShare").toString()
                .contains("valvivan://app/commentShare?token=" + share.getIntent().getData().getQueryParameter("token")));
    }

    @Test
    public void aStaleShareLinkClosesAndShareAsksToLogInWithoutASession() {
        // An unknown token makes the share screen show a toast and close.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valvivan://app/commentShare?token=nope"));
        MyNodeTaskCommentShareActivity stale = launch(MyNodeTaskCommentShareActivity.class,
                link.setClassName(app(), MyNodeTaskCommentShareActivity.class.getName()));
        settle("the refusal", () -> "分享已失效".equals(latestToast()));
        assertTrue(stale.isFinishing());

        // A valid token shows the review to anyone, with no session needed.
        MyNodeTaskCommentShareActivity share = launch(MyNodeTaskCommentShareActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("valvivan://app/commentShare?token=w1Kq8ZpR2mXv7LcT0aB4nD6fH9jS3uYe")).setClassName(app(), MyNodeTaskCommentShareActivity.class.getName()));
        settle("the shared review", () -> !text(share.getWindow().getDecorView(), R.id.cateName).isEmpty());
        // Empties the started-activity queue so the check below reads the login screen started by
        // the share click.
        drain();
        click(withText(share.mTitleBar, "分享"));
        // Without a session, sharing gives a toast and opens the login screen instead of the share
        // dialog.
        assertEquals("请先登录后分享", latestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ the developer list

    @Test
    public void developerListButtonsOpenTheirScreens() {
        UIListActivity ui = launch(UIListActivity.class);
        // Empties the started-activity queue so each opens() below reads only its own button's
        // intent.
        drain();
        opens(ui.findViewById(R.id.orderConfirm), ConfirmOrderActivity.class);
        opens(ui.findViewById(R.id.paySuccess), PayStatusSuccessActivity.class);
        opens(ui.findViewById(R.id.payFailed), PayStatusFailedActivity.class);
        // This button only shows a toast here; nothing is started.
        click(ui.findViewById(R.id.loginApi));
        assertEquals("测试触发", latestToast());
        click(ui.findViewById(R.id.test));
        // The test button shows a popup layer whose content includes the category text.
        PopupWindow layer = shadowOf(app()).getLatestPopupWindow();
        assertTrue(layer != null && layer.isShowing());
        assertTrue(texts(layer.getContentView()).contains("全部分类"));
    }

    // ------------------------------------------------------------------ helpers

    /** A list of eight rows: page 1 shows six, page 2 fails offline, a later pull shows the other two, each row once. */
    void pagesOnceAfterAFailedLoadMore(Activity screen, int column) {
        // Finds the refresh layout and list by their ids, for screens whose list is not inside a
        // fragment.
        pagesOnceAfterAFailedLoadMore(screen.findViewById(R.id.refreshLayout), screen.findViewById(R.id.rv), column);
    }

    void pagesOnceAfterAFailedLoadMore(View refreshLayout, RecyclerView rv, int column) {
        // Six rows make the first page; the helper waits until exactly six are shown before asking
        // for more.
        settle("the first page", () -> rows(rv) == 6);
        nextPageFailsThenComes(refreshLayout, rv);
        settle();
        List<String> shown = column(rv, column);
        // Eight rows in all; a repeated page or a lost one changes the count, and a repeated row
        // that still makes eight shrinks the set below.
        assertEquals(shown.toString(), 8, shown.size());
        // A set of the texts drops repeats, so six plus a page shown twice fails here even when
        // the count looks right.
        assertEquals(shown.toString(), 8, new HashSet<>(shown).size());
    }

    /**
     * Robolectric's application, the context used for intents and for the shadow queues of started
     * activities and popups.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in with the seeded credentials and turns an IOException into an AssertionError, so
     * tests need no throws clause.
     */
    void logInAsSeeded() {
        try {
            logIn(MOBILE, PASSWORD);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Asserts that the view had a click listener, since performClick answers false without one,
     * then runs what the click posted.
     */
    static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and answers the intent of the activity the click started, which must be of this type. */
    static Intent opens(View view, Class<? extends Activity> type) {
        click(view);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Forgets the activities started so far. */
    static void drain() {
        // Runs posted work first so activities a pending task starts are also taken off the queue.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app()).getNextStartedActivity() != null) ;
    }

    /** The next started activity is an implicit link; starts what the manifest resolves it to. */
    static <T extends Activity> T nextByLink(Class<T> type) {
        // The link's intent names no class; the package manager resolves it through the manifest's
        // intent filters.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertEquals(type.getName(), info == null ? null : info.activityInfo.name);
        // Launches a copy of the link made explicit, so the data and extras of the link reach the
        // screen.
        return launch(type, new Intent(intent).setClassName(app(), info.activityInfo.name));
    }

    /** A finger moving left across most of the row, as a user swipes it. */
    static void swipeLeft(RecyclerView rv, View row) {
        // Starts ten pixels inside the row's right edge at its vertical middle; with a row width
        // of 1000 the moves reach right-160, right-310, right-460 and right-610.
        float y = row.getTop() + row.getHeight() / 2f, x = row.getRight() - 10;
        long t = SystemClock.uptimeMillis();
        // All events share the down time t; each move is 20 ms later and the up comes at t+100, at
        // the same x as the last move.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - row.getWidth() * 0.15f * i, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - row.getWidth() * 0.6f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, without focus or key events.
     */
    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the visibility-checking search of the knowledge tests, this one returns hidden views
     * too; depth first, the first match wins.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static File photo(String name) throws IOException {
        // Each call makes a new temp file, so every ClipData item has its own file URI.
        File f = File.createTempFile("photo-" + name, ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        return f;
    }

    /**
     * Walks the fragment tree breadth first: the list grows while it is scanned by index, each
     * fragment adding its children at the end.
     */
    static List<Fragment> fragments(FragmentActivity activity, java.util.function.Predicate<Fragment> which) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments()), out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            // Only added fragments can match, so detached or removed ones are skipped even when
            // the manager still lists them.
            if (all.get(i).isAdded() && which.test(all.get(i))) out.add(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // An empty match fails the test at once rather than returning an empty list.
        assertFalse("no such fragment", out.isEmpty());
        return out;
    }

    static RecyclerView couponList(FragmentActivity activity, String type) {
        // Takes the first matching coupon fragment by its type argument.
        return fragments(activity, f -> f instanceof MyCouponFragment && type.equals(f.getArguments().getString("type")))
                .get(0).getView().findViewById(R.id.rv);
    }

    static RecyclerView askList(FragmentActivity activity, int type) {
        // Only checks fragments two levels down, top level and their children; the search that
        // follows covers any depth.
        settle("question list " + type, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof MyAskListFragment && ((MyAskListFragment) c).type == type && c.getView() != null) return true;
            return false;
        });
        // The view must exist, since a fragment not yet shown in its pager has none to look in.
        return fragments(activity, f -> f instanceof MyAskListFragment && ((MyAskListFragment) f).type == type && f.getView() != null)
                .get(0).getView().findViewById(R.id.rv);
    }

    static RecyclerView replyList(FragmentActivity activity, String type) {
        // Same wait as askList, but reply fragments are matched by their type argument rather than
        // a field.
        settle("reply list " + type, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof MyAskReplyListFragment && type.equals(c.getArguments().getString("type")) && c.getView() != null) return true;
            return false;
        });
        return fragments(activity, f -> f instanceof MyAskReplyListFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null)
                .get(0).getView().findViewById(R.id.rv);
    }

    /**
     * List screens use BaseQuickAdapter; a different adapter fails here with a ClassCastException.
     */
    static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    static int rows(RecyclerView rv) {
        // Counts data rows only, without header views; before an adapter is set it answers 0
        // instead of failing.
        return rv.getAdapter() == null ? 0 : adapter(rv).getData().size();
    }

    static View rowView(RecyclerView rv, int pos) {
        // Adds the header count so pos indexes data rows; with one header, data row 0 is adapter
        // position 1.
        int p = pos + (rv.getAdapter() instanceof BaseQuickAdapter ? adapter(rv).getHeaderLayoutCount() : 0);
        // Scrolls first, because the RecyclerView binds holders only for positions on screen.
        rv.scrollToPosition(p);
        settle("row " + pos, () -> rv.findViewHolderForAdapterPosition(p) != null);
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    /** The texts of the given view in each row. */
    static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Every row is scrolled into view in turn, so long lists are read in full and not just the
        // visible part.
        for (int i = 0; i < rows(rv); i++) out.add(text(rowView(rv, i), id));
        return out;
    }

    @Test
    public void aRefreshOrTheProfileThatComesWhileTheTabsViewIsGoneWaitsForTheView() {
        // The refresh must survive the fragment losing its view: one event comes while attached,
        // one while detached.
        logInAsSeeded();
        MainActivity main = launch(MainActivity.class);
        MineFragment mine = fragment(main, MineFragment.class);
        settle();
        EventBus.getDefault().post(new RefreshMineInfoEvent());
        // Detaching destroys the fragment's view, and the second event arrives with no view to
        // fill.
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        EventBus.getDefault().post(new RefreshMineInfoEvent());
        settle();
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        // After attaching again the new view must show the profile, so the data that came while
        // detached is not lost.
        settle("the profile", () -> MOBILE.equals(text(mine.getView(), R.id.mobile)));
    }

    @Test
    public void aFailedLoadMoreOfMyQuestionsAsksForTheSamePageAgain() throws IOException {
        logInAsSeeded();
        // Ten questions are posted on top of the seeded user's two, making twelve; the first page
        // shows six.
        for (int i = 1; i <= 10; i++) post("ask/create", "title=" + enc("问题" + i) + "&system=3&cate=31");
        MyAskAndQuestionActivity screen = launch(MyAskAndQuestionActivity.class);
        RecyclerView all = askList(screen, 0);
        View refresh = fragments(screen, f -> f instanceof MyAskListFragment && ((MyAskListFragment) f).type == 0 && f.getView() != null)
                .get(0).getView().findViewById(R.id.refreshLayout);
        settle("the first page", () -> rows(all) == 6);
        // After the failed page the retry must ask for the same page, not skip it, so all twelve
        // questions appear once.
        nextPageFailsThenComes(refresh, all);
        settle("the second page", () -> rows(all) == 12);
        // Counts distinct ids: twelve rows with a repeated id would show the same page was
        // appended twice.
        assertEquals(12, adapter(all).getData().stream().map(q -> ((com.valvivan.mall.entity.entity.MyAskListEntity) q).id).distinct().count());
    }

    @Test
    public void myQuestionsAndAnswersKeepThreeTabsWhenTheirViewsAreMadeAgain() {
        logInAsSeeded();
        MyAskAndQuestionActivity screen = launch(MyAskAndQuestionActivity.class);
        // Iterates a copy, since detach and attach change the manager's list while looping.
        for (Fragment f : new ArrayList<>(screen.getSupportFragmentManager().getFragments())) {
            screen.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
            screen.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            // Recreating the view must still give the pager three tabs, not more and not fewer.
            assertEquals(3, ((ViewPager) f.getView().findViewById(R.id.vp_content)).getAdapter().getCount());
        }
    }
}
