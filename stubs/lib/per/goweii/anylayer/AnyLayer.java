// Stand-in for per.goweii.anylayer.AnyLayer (AnyLayer 2.x), written from the app's calls.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A layer of the given layout over a coloured background. with(Context) shows it in a full-screen
 * Dialog; target(View) shows it in a PopupWindow below that view. A tap on the background (when
 * cancelableOnTouchOutside) or the back key (when cancelableOnClickKeyBack) closes it, after the
 * content's out animation if one was set.
 */
public class AnyLayer {
    private final Context context;
    private final View target;
    private int layoutId, backgroundColorRes, gravity = Gravity.CENTER;
    private boolean cancelOutside, cancelBack;
    private IAnim contentAnim;
    private Dialog dialog;
    private PopupWindow popup;
    private View content;
    private boolean dismissing;

    private AnyLayer(Context context, View target) {
        this.context = context;
        this.target = target;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context, null);
    }

    public static AnyLayer target(View target) {
        return new AnyLayer(target.getContext(), target);
    }

    /** Where the layer opens relative to the target; it is always shown below the target here. */
    public AnyLayer direction(Direction direction) {
        return this;
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    /** Gravity of the content inside the layer. */
    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelBack = cancelable;
        return this;
    }

    public AnyLayer contentAnim(IAnim anim) {
        contentAnim = anim;
        return this;
    }

    public void show() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColorRes != 0 ? ContextCompat.getColor(context, backgroundColorRes) : Color.TRANSPARENT);
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        content.setClickable(true);
        root.addView(content);
        root.setOnClickListener(v -> {
            if (cancelOutside) dismiss();
        });
        if (target == null) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (cancelBack) AnyLayer.this.dismiss();
                }
            };
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.show();
        } else {
            int[] loc = new int[2];
            target.getLocationInWindow(loc);
            int height = target.getRootView().getHeight() - loc[1] - target.getHeight();
            popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setFocusable(cancelBack);
            popup.showAsDropDown(target);
        }
        if (contentAnim != null) {
            content.post(() -> contentAnim.inAnim(content));
        }
    }

    private void dismiss() {
        if (dismissing) return;
        dismissing = true;
        long delay = contentAnim != null ? contentAnim.outAnim(content) : 0;
        content.postDelayed(() -> {
            if (dialog != null) dialog.dismiss();
            if (popup != null) popup.dismiss();
        }, delay);
    }

    public enum Direction {
        BOTTOM
    }

    /** Animates the content in or out and returns how long that takes (ms). */
    public interface IAnim {
        long inAnim(View content);

        long outAnim(View content);
    }
}
