package com.valvivan.mall.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.valvivan.mall.AppTestBase;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.constant.LocalPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, then the guide on a first run or the ad on later runs, then the main screen. */
public class LaunchTest extends AppTestBase {

    /** The manifest's LAUNCHER intent, as the home screen starts the app. */
    static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.valvivan.mall");
        // Takes the first match; a manifest with no launcher activity throws here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        // Made explicit so that launch() and next() can compare class names.
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        assertEquals(SplashActivity.class.getName(), launcherIntent().getComponent().getClassName());
        launch(SplashActivity.class, launcherIntent());
        // The splash screen hands over within 500 ms of looper time.
        advance(500);
        GuideActivity guide = next(GuideActivity.class);
        BGABanner banner = guide.findViewById(R.id.banner_guide_background);
        // The guide pages come from the server, so they arrive after the screen has started.
        waitUntil("the boot pages", () -> banner.getItemCount() > 0);
        guide.findViewById(R.id.tv_guide_skip).performClick();
        next(MainActivity.class);

        launch(SplashActivity.class, launcherIntent());
        advance(500);
        AdActivity ad = next(AdActivity.class);
        TextView countDown = ad.findViewById(R.id.countDownTV);
        assertEquals("4 跳过广告", countDown.getText().toString());
        advance(3000);
        assertTrue(countDown.getText().toString(), countDown.getText().toString().startsWith("3"));
        countDown.performClick();
        next(MainActivity.class);
    }

    /** 立即体验 shows only on the guide's last page (not while no page has come), in the place of 跳过, and it opens the main screen. */
    @Test
    public void theGuidesLastPageEntersTheMainScreen() {
        offline();
        GuideActivity noPages = launch(GuideActivity.class);
        // Waits for the failed request to end, so the button's state is the no-pages state.
        settle();
        assertEquals(View.GONE, noPages.findViewById(R.id.btn_guide_enter).getVisibility());
        online();

        GuideActivity guide = launch(GuideActivity.class);
        BGABanner banner = guide.findViewById(R.id.banner_guide_background);
        waitUntil("the boot pages", () -> banner.getItemCount() > 0);
        // Jumps to the last page, index count - 1.
        banner.setCurrentItem(banner.getItemCount() - 1);
        View enter = guide.findViewById(R.id.btn_guide_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.tv_guide_skip).getVisibility());
        enter.performClick();
        next(MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunsShowTheAdWhoseCountdownOpensTheMainScreen() {
        // With the first run already done, the splash screen opens the ad, not the guide.
        LocalPreference.setIsFirstIntro(false);
        launch(SplashActivity.class, launcherIntent());
        advance(500);
        next(AdActivity.class);
        // 8 seconds is longer than the countdown, so it ends and opens the main screen.
        advance(8000);
        next(MainActivity.class);
    }

    /** A skip in the first second opens the main screen once; back during the countdown opens nothing. */
    @Test
    public void theAdOpensTheMainScreenOnceWhenSkippedAndNotAfterBack() {
        AdActivity ad = launch(AdActivity.class);
        advance(500);
        ad.findViewById(R.id.countDownTV).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        advance(8000);
        // The skipped countdown starts nothing more once it runs out.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ActivityController<AdActivity> left = Robolectric.buildActivity(AdActivity.class).setup();
        left.get().onBackPressed();
        // Back, then teardown: the countdown's remaining posts must start nothing.
        left.pause().stop().destroy();
        advance(8000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The splash test shortcut brings no session of its own: logged out, it opens the login screen. */
    @Test
    public void theSplashTestShortcutOpensTheLoginWhenLoggedOut() {
        // testLogic is called directly, after the splash screen has started.
        launch(SplashActivity.class).testLogic();
        next(LoginActivity.class);
        assertTrue(LocalPreference.getToken().isEmpty());
    }
}
