package com.valvivan.mall.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valvivan.mall.AppTestBase;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.GuideActivity;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in backend, points the app at it, and launches the
 * manifest's LAUNCHER activity through its intent, so that MyApp and SplashActivity run as Android
 * runs them; a tap on the guide's skip (first run) or the ad's countdown leads to MainActivity,
 * whose screen texts are printed and drawn to target/start-screen.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.valvivan.mall");
        // The component comes from the manifest's launcher entry, so the intent matches the one
        // Android's launcher sends.
        launcher.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).getComponentInfo().getComponentName());
        Activity current = launch(SplashActivity.class, launcher);
        print(current);
        // Follows each started activity until MainActivity. When nothing has been started yet, it
        // waits another second and looks again.
        while (!(current instanceof MainActivity)) {
            advance(500);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                advance(1000);
                continue;
            }
            current = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            waitUntil("the screen's data", () -> true);
            advance(2000);
            print(current);
            // The guide moves on only through a tap on skip. The ad screen moves on through its
            // countdown.
            if (current instanceof GuideActivity) current.findViewById(R.id.tv_guide_skip).performClick();
        }
        Activity main = current;
        // More than 20 texts on screen is taken as a sign that the home tab's data has loaded.
        waitUntil("the home tab's data", () -> texts(main.getWindow().getDecorView()).size() > 20);
        advance(3000);
        print(main);
        View root = main.getWindow().getDecorView();
        // At xhdpi (2 px per dp), the 360 x 640 dp screen gives a 720 x 1280 bitmap. Drawing gives
        // real pixels only because of the NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }

    private static void print(Activity activity) {
        System.out.println("[start] " + activity.getClass().getSimpleName() + ": " + screen(activity));
    }
}
