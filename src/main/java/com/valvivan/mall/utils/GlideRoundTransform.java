/*
 * A Glide bitmap transformation that center-crops the image to the requested size and then rounds
 * its corners. equals, hashCode and updateDiskCacheKey depend only on radius and ID, so Glide's
 * memory and disk caches treat two instances with the same pixel radius as the same transform.
 */
package com.valvivan.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the image to the target size and rounds its corners by radiusDp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.valvivan.mall.utils.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Converts dp to pixels once, with rounding: radiusDp 5 at density 1.5 gives 7.5 + 0.5,
        // truncated to 8.
        this.radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping to outWidth by outHeight first means the rounding is applied to the final
        // output bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Writes radius as four big-endian bytes after the ID, so different radii produce
        // different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
