// Stand-in for per.goweii.anylayer.AnimHelper (AnyLayer 2.x), written from the app's calls.
package per.goweii.anylayer;

import android.animation.ObjectAnimator;
import android.view.View;

/** Slides a view in from above its top edge, or back out, over the given duration (ms). */
public final class AnimHelper {
    private AnimHelper() {
    }

    public static void startTopInAnim(View target, long duration) {
        ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, -target.getHeight(), 0).setDuration(duration).start();
    }

    public static void startTopOutAnim(View target, long duration) {
        ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0, -target.getHeight()).setDuration(duration).start();
    }
}
