// Stand-in for com.ethanhua.skeleton.Skeleton (Skeleton), written from the app's calls.
package com.ethanhua.skeleton;

import android.view.View;

/** Entry point: Skeleton.bind(view) starts building a ViewSkeletonScreen for that view. */
public final class Skeleton {
    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
