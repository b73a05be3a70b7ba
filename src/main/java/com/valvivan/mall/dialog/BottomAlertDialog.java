package com.valvivan.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog without a title, across the whole width at the bottom of the screen, on a transparent
 * background (height() may give another height). onCreate sets the content; subclasses call init() once their own fields are set.
 */
abstract class BottomAlertDialog extends Dialog {

    BottomAlertDialog(Context context) {
        super(context);
    }

    protected void init() {

        Window window = getWindow();

        // requestFeature must come before any content is set, so onCreate, which sets the content
        // view, runs after it.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();

        // Without this, the decor view's default padding would keep the dialog off the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = height();
        attributes.gravity = Gravity.BOTTOM;

        window.setAttributes(attributes);

        // Only the layout's own background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    abstract void onCreate();

    /** The dialog's height: its content's, unless a subclass gives another. */
    int height() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * A tap on the view closes the dialog, then runs the action if there is one.
     */
    void dismissOnClick(int id, final Runnable action) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (action != null) {
                    action.run();
                }
            }
        });
    }
}
