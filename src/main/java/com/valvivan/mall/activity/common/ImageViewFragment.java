package com.valvivan.mall.activity.common;

import android.os.Bundle;

/**
 * One picture of an image pager (ImageViewPagerActivity, the order comments' pictures): a
 * PhotoViewFragment.
 */
public class ImageViewFragment extends PhotoViewFragment {

    /**
     * Uses the same "url" argument key that PhotoViewFragment reads when it loads the picture.
     */
    public static ImageViewFragment newInstance(String url) {
        ImageViewFragment fragment = new ImageViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }
}
