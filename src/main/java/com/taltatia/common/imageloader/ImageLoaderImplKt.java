/*
 * Hands a RequestCreator's result to an ImageLoaderTarget through a Picasso Target, keeping each
 * such Target in a shared set from the start of the load until it loads or fails.
 */
package com.taltatia.common.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ImageLoaderImplKt {

    /**
     * Picasso holds a Target only weakly, so without this strong reference the anonymous wrapper
     * could be collected before it is called back.
     */
    private static final Set<Target> PENDING_TARGETS = Collections.synchronizedSet(new HashSet<Target>());

    public static final void intoTaltatiaTarget(RequestCreator receiver, final ImageLoaderTarget target) {

        Target strongTarget = new Target() {

            @Override
            public void onBitmapFailed(@NotNull Exception e, Drawable drawable) {
                PENDING_TARGETS.remove(this);
                target.onBitmapFailed(e,drawable);
            }

            @Override
            public void onBitmapLoaded(@NotNull Bitmap bitmap, Picasso.LoadedFrom from) {
                PENDING_TARGETS.remove(this);
                target.onBitmapLoaded(bitmap);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
                target.onPrepareLoad(drawable);
            }

        };
        // Added before into() so the wrapper is already held if Picasso delivers the result at
        // once, as it does on a memory-cache hit.
        PENDING_TARGETS.add(strongTarget);
        receiver.into(strongTarget);
    }

}
