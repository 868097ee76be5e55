/*
 * Rotates images loaded through Glide by a fixed angle, and gives Glide a cache key that includes
 * that angle so that each angle is cached apart.
 */
package com.misara.docker.Models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that turns a bitmap by a fixed number of degrees.
 */
public class RotateTransformation extends BitmapTransformation {

    private static final String ID = "com.misara.docker.Models.RotateTransformation";

    private float degrees;

    public RotateTransformation(Context context, float degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The output size comes from turning the whole source, not from outWidth and outHeight. A
        // 40 x 10 bitmap turned 270 degrees comes back 10 x 40, and the last argument asks for
        // filtered sampling.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + degrees).getBytes(Charset.forName("UTF-8")));
    }
}
