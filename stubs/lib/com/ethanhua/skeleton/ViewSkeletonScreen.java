// Stand-in for com.ethanhua.skeleton.ViewSkeletonScreen (Skeleton), written from the app's calls.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts the given layout in the view's place in its parent (same position and layout params) until
 * hide() puts the view back. Shimmer is not drawn.
 */
public class ViewSkeletonScreen {
    private final View view;
    private final View skeleton;

    private ViewSkeletonScreen(View view, int layoutRes) {
        this.view = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        skeleton = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
        if (parent != null) {
            int i = parent.indexOfChild(view);
            parent.removeViewAt(i);
            parent.addView(skeleton, i, view.getLayoutParams());
        }
    }

    /** Puts the view back in place of the skeleton; later calls do nothing. */
    public void hide() {
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int i = parent.indexOfChild(skeleton);
            parent.removeViewAt(i);
            parent.addView(view, i, view.getLayoutParams());
        }
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** The skeleton is shown without shimmer either way. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public ViewSkeletonScreen show() {
            return new ViewSkeletonScreen(view, layoutRes);
        }
    }
}
