package com.taltatia.common.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import org.jetbrains.annotations.NotNull;

/**
 * Bridges the request to ImageLoaderTarget, which has no view of its own.
 */
public final class ImageLoaderImplKt {

    public static final void intoTaltatiaTarget(RequestCreator receiver, final ImageLoaderTarget target) {

        receiver.into(new Target() {

            @Override
            public void onBitmapFailed(@NotNull Exception e, Drawable drawable) {
                target.onBitmapFailed(e,drawable);
            }

            @Override
            public void onBitmapLoaded(@NotNull Bitmap bitmap, Picasso.LoadedFrom from) {
                target.onBitmapLoaded(bitmap);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
                target.onPrepareLoad(drawable);
            }

        });
    }

}
