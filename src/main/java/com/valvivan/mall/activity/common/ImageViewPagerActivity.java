/*
 * Shows the picture urls from the launching intent as full-screen pages, one ImageViewFragment
 * each. onCreate reads the urls before initView builds the pager, so the adapter and the title
 * both read the same imageUrls list. The starting page also comes from the intent, and a page
 * listener keeps the title bar in step with the selected page.
 */
package com.valvivan.mall.activity.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen preview of pictures: extras "imageUrls" (ArrayList of String) and "position" (the
 * page shown first); the title shows "current/total".
 */
public class ImageViewPagerActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;

    ArrayList<String> imageUrls;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_image_preview_pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        // A missing extra becomes an empty list, so the adapter count and the title code below
        // need no null test.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        vp.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range start falls back to the first page; with three urls, a position of 5
        // opens page 0, titled "1/3".
        if (position < 0 || position >= imageUrls.size()) {
            position = 0;
        }
        // Passing false jumps straight to the page without a scroll animation.
        vp.setCurrentItem(position, false);
        // The title is set here as well, since the listener only reports page changes.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so index 0 of 4 pictures reads "1/4". An empty list shows an
        // empty title rather than "1/0".
        setTitleBarTitle(imageUrls.isEmpty() ? "" : (position + 1) + "/" + imageUrls.size());
    }

    /**
     * FragmentStatePagerAdapter keeps only pages near the current one, so a page that comes back
     * into range is built again from its url through getItem.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageViewFragment.newInstance(imageUrls.get(position));
        }
    }
}
