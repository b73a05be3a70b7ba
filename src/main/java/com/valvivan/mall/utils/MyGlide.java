package com.valvivan.mall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvivan.mall.R;

/**
 * Image loading in one place.
 */
public class MyGlide {

    /**
     * Loads url into the view, with the default image while loading and when it fails.
     */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the context's lifecycle and throws for an Activity
        // already destroyed; a null url also ends on the default image.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_default_image)
                        .error(R.drawable.ic_default_image))
                .into(imageView);
    }

    /**
     * Loads url into the view with Glide's defaults.
     */
    public static void simpleLoad(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
