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
 * One picture of an image pager (ImageViewPagerActivity), loaded from its url with Glide.
 */
public class ImageViewFragment extends Fragment {

    @BindView(R.id.image)
    ImageView image;

    Unbinder unbinder;

    public static ImageViewFragment newInstance(String url) {
        ImageViewFragment fragment = new ImageViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);
        unbinder = ButterKnife.bind(this, view);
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
        unbinder.unbind();
    }
}
