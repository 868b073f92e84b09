/*
 * Implements ImageLoader on top of a Picasso instance built with an OkHttp3 downloader, which also
 * becomes the process-wide Picasso singleton if none exists yet. The loadUrl overloads for
 * ImageViews all funnel into one nine-argument loadUrl, which maps priority, tag, placeholder and
 * cache flags onto a RequestCreator and bridges optional Kotlin success and error functions to a
 * Picasso Callback. Target-based loads go through ImageLoaderImplKt.intoTaltatiaTarget, and the
 * getBitmap calls block until the result is ready.
 */
package com.taltatia.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.images.CacheFileNamingStrategy;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageLoaderImpl implements ImageLoader {

    private final Context context;
    private final Picasso picasso;

    public ImageLoaderImpl(Context context) {
        this.context = context;
        picasso = new Picasso.Builder(this.context.getApplicationContext())
                .downloader(new OkHttp3Downloader(this.context))
                .build();

        // The singleton instance may already have been set
        try {
            // setSingletonInstance throws IllegalStateException once a singleton exists, so a
            // later ImageLoaderImpl keeps using its own instance while the first one stays global.
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    @NonNull
    public Bitmap getBitmap(@NonNull String url) throws IOException{
        // get() runs the request synchronously on the calling thread and throws IOException when
        // the load fails; Picasso rejects this call on the main thread.
        return picasso.load(url).get();
    }

    @Override
    @NonNull
    public RecyclerView.OnScrollListener getOptimizedScrollListener() {
        // Each call returns a new listener, but every one of them pauses and resumes the same
        // SCROLL_TAG on this Picasso instance.
        return new PicassoScrollListener(picasso);
    }

    @Override
    public void loadImageWithCache(@NonNull CacheFileNamingStrategy cacheFileNamingStrategy, @NonNull final String from, @NonNull final ImageView into) {
        // Looks for a local copy named by the strategy inside the app cache directory; when it
        // exists it is shown first, and an error loading it falls back to fetching the URL into
        // the same view.
        String fileName = cacheFileNamingStrategy.map(from);

        final File fileToLoadFrom = new File(context.getCacheDir(), fileName);
        if (fileToLoadFrom.exists()) {
            picasso.load(fileToLoadFrom).into(into, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    picasso.load(from).into(into, null);
                }
            });
        } else {
            picasso.load(from).into(into, null);
        }
    }

    @Override
    public void loadResource(@DrawableRes int resourceId, @NonNull ImageView into) {
        picasso.load(resourceId).into(into, null);
    }

    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into) {
        // Passes null for every option, giving default priority and caching, no tag or
        // placeholder, and callback adapters that do nothing.
        loadUrl(from, into, null, null, null, null, null, null);
    }

    @Override
    public void loadUrlResize(@NonNull String from, @NonNull ImageView into, int width, int height) {
        RequestCreator requestCreator = picasso.load(from);
        // resize changes this RequestCreator in place, so the unchained calls still apply to the
        // into() below.
        requestCreator.resize(width, height);
        requestCreator.into(into, null);
    }


    @Override
    @NonNull
    public Bitmap getBitmap(@NonNull String url, @NonNull final ImageLoaderTransformation transformation) throws IOException {
        // Wraps the caller's transformation in Picasso's interface, forwarding both the bitmap
        // work and the key that Picasso uses to tell transformed results apart.
        return picasso.load(url).transform(new Transformation() {
            @Override
            public Bitmap transform(@NonNull Bitmap source) {
                return transformation.transform(source);
            }

            @Override
            @NonNull
            public String key() {
                return transformation.key();
            }
        }).get();
    }

    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into, @Nullable final ImageLoaderCallback callback) {
        // Only the callback is set; the eight-argument overload wraps it in both Kotlin adapters,
        // which ignore a null callback.
        loadUrl(from, into, null, null, null, callback, null, null);
    }

    @Override
    public void loadResource(@DrawableRes int resourceId, @NonNull ImageLoaderTarget target) {
        RequestCreator requestCreator = picasso.load(resourceId);
        ImageLoaderImplKt.intoTaltatiaTarget(requestCreator,target);
    }

    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into, @Nullable Drawable errorDrawable) {
        loadUrl(from, into, errorDrawable, null, null, null, null, null);
    }

    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into, @Nullable Drawable errorDrawable, @Nullable Object tag, @Nullable Priority priority,
                        @Nullable final ImageLoaderCallback callback, @Nullable Boolean useMemoryCache, @Nullable Boolean useDiskCache) {
        // Both adapters are created even for a null callback, so the nine-argument overload
        // receives non-null functions from this path and attaches a Picasso Callback.
        loadUrl(from, into, errorDrawable, tag, priority, useMemoryCache, useDiskCache,
                new ImageLoadSuccessCallback(callback), new ImageLoadErrorCallback(callback));
    }

    @Override
    public void loadUrlResize(@NonNull String from, @NonNull ImageLoaderTarget target, int width, int height) {
        RequestCreator requestCreator = picasso.load(from);
        requestCreator.resize(width, height);
        ImageLoaderImplKt.intoTaltatiaTarget(requestCreator,target);
    }

    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into, @Nullable Drawable placeholder, @Nullable Object tag, @Nullable ImageLoader.Priority priority,
                        @Nullable Boolean useMemoryCache, @Nullable Boolean useDiskCache, @Nullable Function0<Unit> success, @Nullable Function1<? super Exception, Unit> error) {
        RequestCreator requestCreator = picasso.load(from);

        if (priority != null) {
            Picasso.Priority p;
            // Maps the ImageLoader priority one-to-one onto Picasso's; the default branch throws
            // and is reached only by a constant with no mapping here.
            switch (priority) {
                case LOW:
                    p = Picasso.Priority.LOW;
                    break;
                case NORMAL:
                    p = Picasso.Priority.NORMAL;
                    break;
                case HIGH:
                    p = Picasso.Priority.HIGH;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            requestCreator.priority(p);
        }

        if (tag != null) {
            requestCreator.tag(tag);
        }

        if (placeholder != null) {
            requestCreator.placeholder(placeholder);
        }

        // Boolean.FALSE.equals treats null as true, so null and TRUE both leave the default
        // caching.
        if (Boolean.FALSE.equals(useMemoryCache)) {
            // NO_CACHE skips reading the memory cache and NO_STORE skips writing to it, so the
            // bitmap is decoded again and not kept.
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }

        if (Boolean.FALSE.equals(useDiskCache)) {
            // The same pair for the network layer skips the HTTP disk cache on both read and
            // write.
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        }

        // A Callback is attached only when at least one function is given; each method then checks
        // its own function, so a request that sets only error ignores success.
        requestCreator.into(into, (success != null || error != null) ?
                new Callback() {
                    @Override
                    public void onSuccess() {
                        if(success != null) {
                            success.invoke();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if(error != null) {
                            error.invoke(e);
                        }
                    }
                } : null);
    }


    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageLoaderTarget target) {
        RequestCreator requestCreator = picasso.load(from);
        ImageLoaderImplKt.intoTaltatiaTarget(requestCreator,target);
    }
}
