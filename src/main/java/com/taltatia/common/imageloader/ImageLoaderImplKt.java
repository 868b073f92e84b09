package com.taltatia.common.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.E;
import com.squareup.picasso.v;
import com.squareup.picasso.z;

import org.jetbrains.annotations.NotNull;

/**
 * Bridges the request to ImageLoaderTarget, which has no view of its own.
 */
public final class ImageLoaderImplKt {

    public static final void intoTaltatiaTarget(z receiver, final ImageLoaderTarget target) {

        receiver.a(new E() {

            @Override
            public void onBitmapFailed(@NotNull Exception e, Drawable drawable) {
                target.onBitmapFailed(e,drawable);
            }

            @Override
            public void onBitmapLoaded(@NotNull Bitmap bitmap, v.d from) {
                target.onBitmapLoaded(bitmap);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
                target.onPrepareLoad(drawable);
            }

        });
    }

}
