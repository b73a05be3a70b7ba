/*
 * Shows one picture in a single image view, loaded by Glide from a url kept in the fragment
 * arguments. newInstance stores the url, onCreateView binds the view, reads the url back and
 * starts the load, and onDestroyView releases the binding.
 */
package com.valvivan.mall.activity.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvivan.mall.R;

/**
 * One picture of a photo pager (AlbumViewPagerActivity; ImageViewFragment for the others), loaded from its url
 * with Glide.
 */
public class PhotoViewFragment extends Fragment {

    @BindView(R.id.image)
    ImageView image;

    /**
     * Set in onCreateView and used in onDestroyView, so the view must have been created before it
     * is destroyed.
     */
    Unbinder unbinder;

    public static PhotoViewFragment newInstance(String url) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * AlbumViewPagerActivity passes "" as the second value; no caller gives it a meaning, so it
     * is not used.
     */
    public static PhotoViewFragment newInstance(String url, String unused) {
        return newInstance(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Glide.with(this) ties the request to this fragment's lifecycle. DiskCacheStrategy.ALL
        // keeps both the downloaded and the resized image on disk. The placeholder shows while the
        // picture loads and the error image shows if the load fails. fitCenter shows the whole
        // picture, scaled to fit inside the view.
        Glide.with(this)
                .load(getArguments().getString("url"))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .fitCenter()
                )
                .into(image);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the image binding after super has handled the view's teardown.
        unbinder.unbind();
    }
}
