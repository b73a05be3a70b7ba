/*
 * Drives the account screens end to end under Robolectric against the backend that AppTestBase
 * starts for each test. The flows covered are password and SMS login, sign-up, password reset and
 * change, profile edits, logout, and the about and debug screens. Tests open screens with mineTab,
 * launch or next, fill fields with type, and tap with click. They then wait with waitUntil or
 * advance for answers that arrive on the main looper. Outcomes are read from toasts, the latest
 * dialog, LocalPreference's stored session, and direct HTTP calls to the backend (status, post,
 * picUrl, download).
 */
package com.valvivan.mall.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valvivan.mall.AppTestBase;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.HackerActivity;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.home.ask.AskDetailActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.activity.loginRegister.RegisterActivity;
import com.valvivan.mall.activity.loginRegister.ResetPwdActivity;
import com.valvivan.mall.activity.mine.AboutUsActivity;
import com.valvivan.mall.activity.mine.MyInfoActivity;
import com.valvivan.mall.activity.mine.MyResetPwdActivity;
import com.valvivan.mall.activity.mine.PersonalCenterActivity;
import com.valvivan.mall.activity.mine.SystemSettingActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, sign up, reset and change the password, profile, settings. */
public class AccountTest extends AppTestBase {
    /**
     * A mobile the backend has no user for, so sign-up with it succeeds where MOBILE is refused as
     * taken; the new user's default name checked later ends in this number's last four digits,
     * 6000.
     */
    private static final String NEW_MOBILE = "13600136000";

    /**
     * Set only by mineTab, so a test that uses it, as the logout test does for pause and resume,
     * must call mineTab first.
     */
    private ActivityController<MainActivity> main;

    /** Starts the main screen and taps the Mine tab; answers the tab's view. */
    private View mineTab() {
        // setup() runs the activity through create, start and resume; keeping the controller lets
        // a test drive its lifecycle later. Child 4 of the bottom tab layout is the tab tapped
        // here as Mine.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottomTabLayout)).getChildAt(4).performClick();
        MineFragment mine = fragment(main.get(), MineFragment.class);
        waitUntil("the Mine tab", () -> mine.getView() != null);
        // The home tab asks for permissions (AndPermission's screen); that request is left unanswered.
        while (nextIntent() != null) ;
        // The started-activity queue is empty by now, so a later next() sees the activity started
        // by the test's own tap rather than the permission screen.
        return mine.getView();
    }

    /**
     * Sets the text directly, with no focus or key events, so the screen sees it only when it
     * reads the field or through its text watchers.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The view is looked up by id in the activity; an id missing from its layout gives null, and
     * the tap then throws.
     */
    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A tap (the toasts shown so far are forgotten first), then the main looper runs what it posted (ButterKnife takes no second tap until then). */
    private static void click(View view) {
        // Without this reset, a tap that shows no toast would leave the previous tap's toast as
        // latestToast, and a check could pass on stale text.
        ShadowToast.reset();
        // performClick answers false when the view has no click listener, so tapping a view that
        // takes no taps fails here.
        assertTrue(view.performClick());
        // Runs only tasks already due; delayed posts such as countdown ticks or delayed finishes
        // need advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view under this id must be a TextView, or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Answers "" when no dialog was shown or the latest one is dismissed, so a contains check
     * fails instead of throwing.
     */
    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : String.join(" | ", texts(d.getWindow().getDecorView()));
    }

    /** Taps the send-code button and answers the code the SMS gateway stand-in got. */
    private String sendCode(Activity a, String mobile) {
        // click clears old toasts first, which matters below: lastSmsCode may still hold a code
        // from an earlier send in the same test (codeScreensRefuseTakenMobilesAndWrongCodes sends
        // to MOBILE twice), so only the fresh success toast ties the wait to this tap.
        click(a, R.id.sendVerCode);
        waitUntil("the SMS code", () -> server.lastSmsCode(mobile) != null && latestToast().equals("发送成功"));
        return server.lastSmsCode(mobile);
    }

    /**
     * Changes only the first character, so the length stays the same and the result always
     * differs: "1234" gives "2234", "5678" gives "1678". An empty code throws.
     */
    private static String wrong(String code) {
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    /** The HTTP status of a GET to the backend with this token. */
    private int status(String path, String token) throws IOException {
        // A plain GET; getResponseCode answers 401 as a number instead of throwing as
        // getInputStream would, which is why session checks use this method.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }

    private static byte[] download(String url) throws IOException {
        // openStream throws on an error status, so a missing upload fails the test here.
        try (InputStream in = new URL(url).openStream()) {
            return readAll(in);
        }
    }

    /** The activity an implicit intent resolves to. */
    private static String resolvedClass(Intent intent) {
        // Matches the intent against the manifest's intent filters; used for the debug shortcuts'
        // implicit intents, whose component is null. Answers null when nothing matches.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    private static Intent nextIntent() {
        // Each call removes the intent it answers from the queue, so calling it twice never sees
        // the same start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void logInAndWait(LoginActivity login) {
        // A non-empty token is the sign that the login answer was stored; LocalPreference answers
        // "" when logged out, as other checks here rely on.
        click(login, R.id.accountLoginBtn);
        waitUntil("the login answer", () -> !LocalPreference.getToken().isEmpty());
        assertTrue(dialog(), dialog().contains("登录成功"));
        // The login screen closes after a delay following the success dialog; one second of looper
        // time lets that pass.
        advance(1000);
        assertTrue(login.isFinishing());
    }

    /** Mine tab, login prompt, mobile and password; the session is kept and Mine shows the user. */
    @Test
    public void passwordLoginFromTheMineTabShowsTheUser() {
        View mine = mineTab();
        // Before login the Mine tab shows the login prompt, and tapping it opens LoginActivity.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.nologinRoot).getVisibility());
        click(mine.findViewById(R.id.nologinRoot));
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.accountMobile, MOBILE);
        type(login, R.id.et_password, PASSWORD);
        logInAndWait(login);
        // "1" is the user id the backend gives the seeded MOBILE user.
        assertEquals("1", LocalPreference.getUid());
        // The password is not kept locally after login, only the token, uid and username.
        assertTrue(LocalPreference.getPwd().isEmpty());
        View again = launch(LoginActivity.class).getWindow().getDecorView(); // the mobile comes back, the password not
        assertEquals(MOBILE, text(again, R.id.accountMobile));
        assertEquals("", text(again, R.id.et_password));
        // The Mine tab fills in the user by itself after login, so the test runs the looper until
        // the name arrives.
        waitUntil("the user on the Mine tab", () -> text(mine, R.id.name).equals("小王"));
        assertEquals(MOBILE, text(mine, R.id.mobile));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.loginRoot).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.nologinRoot).getVisibility());
    }

    /** Login rules: an empty or malformed mobile, a wrong password and a wrong SMS code keep the user out. */
    @Test
    public void loginTurnsAwayBadMobilesWrongPasswordsAndWrongCodes() {
        // Started directly, with no Mine tab behind it.
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("onlyFinishSelf", true));
        type(login, R.id.et_password, PASSWORD);
        // Empty and malformed mobiles are refused by the app itself with a toast, before any
        // request. "1380013800" has ten digits, one fewer than MOBILE.
        type(login, R.id.accountMobile, "");
        click(login, R.id.accountLoginBtn);
        assertEquals("请输入手机号码", latestToast());
        type(login, R.id.accountMobile, "1380013800");
        click(login, R.id.accountLoginBtn);
        assertEquals("请输入正确的手机号码", latestToast());

        type(login, R.id.accountMobile, MOBILE);
        type(login, R.id.et_password, "654321");
        click(login, R.id.accountLoginBtn);
        // Refusals from the backend come as a dialog, not as a toast.
        waitUntil("the refusal", () -> dialog().contains("手机号或密码错误"));

        click(login, R.id.showSMSLogin);
        // Eleven digits, but starting with 2, and still refused before any code is sent.
        type(login, R.id.accountMobile, "23800138000");
        click(login, R.id.sendVerCode);
        assertEquals("请输入正确的手机号码", latestToast());
        type(login, R.id.accountMobile, MOBILE);
        // The real code is sent, then altered, so only its value is wrong.
        type(login, R.id.et_verCode, wrong(sendCode(login, MOBILE)));
        click(login, R.id.accountLoginBtn);
        waitUntil("the refusal", () -> dialog().contains("验证码错误"));
        // After every refusal no session is stored and the screen stays open.
        assertEquals("", LocalPreference.getToken());
        assertFalse(login.isFinishing());
    }

    /** SMS login: the code is sent, the button counts down, the code logs the user in. */
    @Test
    public void smsLoginSendsACodeCountsDownAndLogsIn() {
        View mine = mineTab();
        click(mine.findViewById(R.id.nologinRoot));
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.showSMSLogin);
        assertEquals(View.VISIBLE, login.findViewById(R.id.verCodeRoot).getVisibility());
        type(login, R.id.accountMobile, MOBILE);
        String code = sendCode(login, MOBILE);
        TextView send = login.findViewById(R.id.sendVerCode);
        // One second into the countdown the button shows 59 left and stays disabled. Another 59
        // seconds, 60000 ms in all, restore its first text and enable it.
        advance(1000);
        assertEquals("接收中59", send.getText().toString());
        assertFalse(send.isEnabled());
        type(login, R.id.et_verCode, code);
        logInAndWait(login);
        assertEquals("1", LocalPreference.getUid());
        waitUntil("the user on the Mine tab", () -> text(mine, R.id.name).equals("小王"));
        advance(59000);
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    /** Sign up from the login screen; the new user is logged in and told of the welcome coupons. */
    @Test
    public void signUpFromTheLoginScreenLogsTheNewUserIn() {
        click(mineTab().findViewById(R.id.nologinRoot));
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.gotoRegister);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_mobile, NEW_MOBILE);
        type(register, R.id.et_verCode, sendCode(register, NEW_MOBILE));
        type(register, R.id.et_pwd, "abc123");
        ((CheckBox) register.findViewById(R.id.agreeCB)).setChecked(true);
        click(register, R.id.registerBtn);
        // Sign-up itself stores a session; no separate login follows.
        waitUntil("the sign-up answer", () -> !LocalPreference.getToken().isEmpty());
        assertTrue(dialog(), dialog().contains("注册成功"));
        advance(1000);
        assertTrue(register.isFinishing());
        // After sign-up finishes, the main screen is started, and the coupon dialog appears there.
        MainActivity home = next(MainActivity.class);
        assertTrue(dialog(), dialog().contains("价值230元的新人优惠券已放入您的账户"));
        assertEquals(NEW_MOBILE, LocalPreference.getUsername());
        ((ViewGroup) home.findViewById(R.id.bottomTabLayout)).getChildAt(4).performClick();
        View mine = fragment(home, MineFragment.class).getView();
        waitUntil("the new user on the Mine tab", () -> text(mine, R.id.mobile).equals(NEW_MOBILE));
        // The new user's default name is built from NEW_MOBILE's last four digits.
        assertEquals("用户6000", text(mine, R.id.name));
    }

    /** Reset a forgotten password from the login screen, then log in with the new one. */
    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() throws IOException {
        click(mineTab().findViewById(R.id.nologinRoot));
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.accountGotoReset);
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        type(reset, R.id.et_mobile, MOBILE);
        type(reset, R.id.et_verCode, sendCode(reset, MOBILE));
        type(reset, R.id.et_pwd, "newpass1");
        click(reset, R.id.resetBtn);
        waitUntil("the reset answer", () -> dialog().contains("密码已重置"));
        advance(1000);
        assertTrue(reset.isFinishing());
        // With no stored session, post sends no token. ok is 0 because the old password is now
        // refused. The digits need no URL encoding.
        assertEquals(0, post("site/login", "username=" + MOBILE + "&password=" + PASSWORD).get("ok").getAsInt());

        // Back on the login screen that stayed open under the reset screen.
        type(login, R.id.accountMobile, MOBILE);
        type(login, R.id.et_password, "newpass1");
        logInAndWait(login);
        assertEquals("1", LocalPreference.getUid());
    }

    /** Sign-up, reset and change-password rules: a taken mobile and wrong SMS codes are refused. */
    @Test
    public void codeScreensRefuseTakenMobilesAndWrongCodes() throws IOException {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_mobile, NEW_MOBILE);
        type(register, R.id.et_verCode, wrong(sendCode(register, NEW_MOBILE)));
        type(register, R.id.et_pwd, "abc123");
        ((CheckBox) register.findViewById(R.id.agreeCB)).setChecked(true);
        click(register, R.id.registerBtn);
        waitUntil("the refusal", () -> dialog().contains("验证码错误"));
        // Only the mobile changes and the code field still holds the wrong code, yet the expected
        // refusal is the taken-mobile one.
        type(register, R.id.et_mobile, MOBILE);
        click(register, R.id.registerBtn);
        waitUntil("the refusal", () -> dialog().contains("该手机号已注册"));
        assertEquals("", LocalPreference.getToken());

        ResetPwdActivity reset = launch(ResetPwdActivity.class);
        type(reset, R.id.et_mobile, MOBILE);
        type(reset, R.id.et_verCode, wrong(sendCode(reset, MOBILE)));
        type(reset, R.id.et_pwd, "newpass1");
        click(reset, R.id.resetBtn);
        waitUntil("the refusal", () -> dialog().contains("验证码错误"));

        // Unlike the two screens above, the change-password screen is opened with a stored
        // session.
        logIn(MOBILE, PASSWORD);
        MyResetPwdActivity change = launch(MyResetPwdActivity.class);
        type(change, R.id.et_mobile, MOBILE);
        type(change, R.id.et_verCode, wrong(sendCode(change, MOBILE)));
        type(change, R.id.et_pwd, "changed1");
        click(change, R.id.resetBtn);
        // This screen reports the refusal as a toast rather than a dialog.
        waitUntil("the refusal", () -> latestToast().equals("验证码错误"));
        assertFalse(change.isFinishing());
        // ok is 1: the old password still logs in, so the refused change altered nothing.
        assertEquals(1, post("site/login", "username=" + MOBILE + "&password=" + PASSWORD).get("ok").getAsInt());
    }

    /** Change the password with an SMS code through the personal centre; the session goes on. */
    @Test
    public void changeThePasswordThroughThePersonalCentre() throws IOException {
        logIn(MOBILE, PASSWORD);
        // Kept to check below that the old token is turned away after the change.
        String oldToken = LocalPreference.getToken();
        click(mineTab().findViewById(R.id.loginRoot));
        click(next(PersonalCenterActivity.class), R.id.modifyPwd);
        MyResetPwdActivity change = next(MyResetPwdActivity.class);
        type(change, R.id.et_mobile, MOBILE);
        type(change, R.id.et_verCode, sendCode(change, MOBILE));
        assertFalse(change.findViewById(R.id.sendVerCode).isEnabled()); // no second code before the countdown
        type(change, R.id.et_pwd, "changed1");
        click(change, R.id.resetBtn);
        waitUntil("the change", change::isFinishing);
        assertEquals("修改密码成功", latestToast());
        // The backend issues a new token on a password change. The new one gets 200 and the old
        // one 401, so the user stays logged in only through the token the app stored.
        assertNotEquals(oldToken, LocalPreference.getToken());
        assertEquals(200, status("my/index", LocalPreference.getToken()));
        assertEquals(401, status("my/index", oldToken));
        assertEquals(1, post("site/login", "username=" + MOBILE + "&password=changed1").get("ok").getAsInt());
    }

    /** The profile shows; the nickname changes; a picked picture is uploaded as the avatar. */
    @Test
    public void profileShowsAndChangesTheNicknameAndTheAvatar() throws IOException {
        logIn(MOBILE, PASSWORD);
        View mine = mineTab();
        click(mine.findViewById(R.id.loginRoot));
        click(next(PersonalCenterActivity.class), R.id.myinfo);
        MyInfoActivity info = next(MyInfoActivity.class);
        View root = info.getWindow().getDecorView();
        waitUntil("the profile", () -> text(root, R.id.nickname).equals("小王"));
        // The profile shows the account's creation time as year-month-day hour:minute.
        assertEquals("2025-03-02 10:20", text(root, R.id.createTime));

        click(info, R.id.nicknameRoot);
        // The nickname editor is the latest dialog, pre-filled with the current name; its right
        // button saves.
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("小王", ((EditText) edit.findViewById(R.id.content)).getText().toString());
        ((EditText) edit.findViewById(R.id.content)).setText("王师傅");
        click(edit.findViewById(R.id.right));
        waitUntil("the new nickname", () -> text(root, R.id.nickname).equals("王师傅"));
        // The Mine tab shows the new name as well as the profile screen.
        waitUntil("the new nickname on the Mine tab", () -> text(mine, R.id.name).equals("王师傅"));

        click(info, R.id.avatarRoot);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.album));
        // Choosing the album starts a picker for result, and the app never sees a real picker. The
        // test registers bytes for a content URI and hands that URI back as the picker's result.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // 64 bytes: the text padded with zeros by copyOf, compared byte for byte after the round
        // trip through the upload.
        byte[] picture = Arrays.copyOf("picked picture".getBytes(), 64);
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitUntil("the upload", () -> latestToast().equals("修改头像成功"));
        String picUrl = picUrl();
        assertTrue(picUrl, picUrl.contains("/upload/"));
        assertArrayEquals(picture, download(picUrl));
    }

    /**
     * Reads the avatar URL from the profile the backend answers for the stored token; an error
     * status throws at getInputStream.
     */
    private String picUrl() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "my/index").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + LocalPreference.getToken());
        try (InputStream in = c.getInputStream()) {
            return new com.google.gson.JsonParser().parse(new String(readAll(in), "UTF-8")).getAsJsonObject()
                    .getAsJsonObject("data").get("picUrl").getAsString();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops when read answers -1 at the end of the stream; with a 4096-byte buffer, read never
        // answers 0 before that.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Log out from the settings; the session ends on the server too and Mine shows the login prompt. */
    @Test
    public void logOutEndsTheSessionOnTheServer() throws IOException {
        logIn(MOBILE, PASSWORD);
        String token = LocalPreference.getToken();
        View mine = mineTab();
        click(mine.findViewById(R.id.setting));
        SystemSettingActivity settings = next(SystemSettingActivity.class);
        click(settings, R.id.logout);
        // Logout finishes settings at once and starts the login screen, while the local token is
        // already cleared and the username kept.
        assertTrue(settings.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        assertEquals("", LocalPreference.getToken());
        assertEquals(MOBILE, LocalPreference.getUsername());
        // The server-side end comes from a request the app sends after logout, so the old token is
        // polled until it gets 401.
        waitUntil("the server to end the session", () -> {
            try {
                return status("my/index", token) == 401;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        click(login, R.id.skipLogin);
        assertTrue(login.isFinishing());
        // Mine is checked after the main screen passes through pause and resume, as when the user
        // comes back to it.
        main.pause().resume();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.nologinRoot).getVisibility());
    }

    /** One tap on "about" opens About us, three taps the debug screen, whose shortcuts open their screens. */
    @Test
    public void aboutAndTheDebugScreenWithItsShortcuts() {
        // A session is written locally with no login, only for the debug screen to show back.
        LocalPreference.setUid("1");
        LocalPreference.setToken("t0ken");
        click(mineTab().findViewById(R.id.setting));
        SystemSettingActivity settings = next(SystemSettingActivity.class);
        View about = settings.findViewById(R.id.aboutus);
        // Each call taps quickly and then waits 400 ms, so one, two and three taps count as
        // separate groups. Two taps start nothing.
        tap(about, 1);
        AboutUsActivity aboutUs = next(AboutUsActivity.class);
        assertTrue(screen(aboutUs), screen(aboutUs).contains("关于我们"));
        assertTrue(screen(aboutUs), text(aboutUs.getWindow().getDecorView(), R.id.version).startsWith("版本 "));
        tap(about, 2);
        assertEquals(null, nextIntent());
        tap(about, 3);
        HackerActivity hacker = next(HackerActivity.class);
        View root = hacker.getWindow().getDecorView();
        assertEquals("1", text(root, R.id.uid));
        assertEquals("t0ken", text(root, R.id.token));

        type(hacker, R.id.gid, "101");
        click(hacker, R.id.hackGotoGoodsDetail);
        // The goods shortcut sends an implicit intent that carries the typed id as the goodsId
        // query parameter; resolvedClass checks the manifest routes it to the goods detail screen.
        Intent goods = nextIntent();
        assertEquals(GoodsDetailActivity.class.getName(), resolvedClass(goods));
        assertEquals("101", goods.getData().getQueryParameter("goodsId"));
        click(hacker, R.id.naviByUrl);
        assertEquals(GoodsDetailActivity.class.getName(), resolvedClass(nextIntent()));
        type(hacker, R.id.askid, "1");
        click(hacker, R.id.hackGotoAskDetail);
        Intent ask = nextIntent();
        // The ask shortcut names its activity directly. The test finds the typed id "1" under any
        // extra key rather than fixing the key's name.
        assertEquals(AskDetailActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(ask.getExtras().toString(), ask.getExtras().keySet().stream().anyMatch(k -> "1".equals(ask.getExtras().get(k))));
    }

    /** Taps the view count times in a row, then lets the tap counter's wait pass. */
    private static void tap(View view, int count) {
        for (int i = 0; i < count; i++) {
            // Raw down and up events rather than performClick, so a handler that reads touch
            // events sees each tap.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // The 400 ms lets the tap counter's wait run out, so the next group starts fresh.
        advance(400);
    }
}
