package com.taltatia.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.zenrorix.util.images.CacheFileNamingStrategy;
import com.squareup.picasso.G;
import com.squareup.picasso.e;
import com.squareup.picasso.o_2;
import com.squareup.picasso.v;
import com.squareup.picasso.z;

import java.io.File;
import java.io.IOException;

import l.i_2;
import l.r;
import l.x.b.a;
import l.x.b.b;

/**
 * Every loadUrl overload ends in the nine-argument version. The shorter ones pass null for each
 * option they omit.
 */
public final class ImageLoaderImpl implements ImageLoader {

    private final Context context;
    private final v picasso;

    /**
     * The client is built from the application context. The original context is kept only for
     * getCacheDir() in loadImageWithCache.
     */
    public ImageLoaderImpl(Context context) {
        this.context = context;
        picasso = new v.b(this.context.getApplicationContext())
                .a(new o_2(this.context))
                .a();

        // The singleton instance may already have been set
        try {
            v.a(picasso);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    @NonNull
    public Bitmap getBitmap(@NonNull String url) throws IOException{
        return picasso.a(url).d();
    }

    @Override
    @NonNull
    public RecyclerView.s getOptimizedScrollListener() {
        return new PicassoScrollListener(picasso);
    }

    @Override
    public void loadImageWithCache(@NonNull CacheFileNamingStrategy cacheFileNamingStrategy, @NonNull final String from, @NonNull final ImageView into) {
        // The mapped name is resolved against the app cache directory. The strategy must therefore
        // map to a plain file name, not an absolute path.
        String fileName = cacheFileNamingStrategy.map(from);

        final File fileToLoadFrom = new File(context.getCacheDir(), fileName);
        // A cached copy is tried first. If that request fails, the same view is given a fresh
        // request for `from` with no callback. If no file exists, `from` is requested directly.
        if (fileToLoadFrom.exists()) {
            picasso.a(fileToLoadFrom).a(into, new e() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    picasso.a(from).a(into, null);
                }
            });
        } else {
            picasso.a(from).a(into, null);
        }
    }

    @Override
    public void loadResource(@DrawableRes int resourceId, @NonNull ImageView into) {
        picasso.a(resourceId).a(into, null);
    }

    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into) {
        loadUrl(from, into, null, null, null, null, null, null);
    }

    /**
     * Width and height are passed on unchecked.
     */
    @Override
    public void loadUrlResize(@NonNull String from, @NonNull ImageView into, int width, int height) {
        z requestCreator = picasso.a(from);
        requestCreator.a(width, height);
        requestCreator.a(into, null);
    }


    /**
     * Synchronous and may throw IOException. The transformation's key() and transform() are
     * forwarded unchanged.
     */
    @Override
    @NonNull
    public Bitmap getBitmap(@NonNull String url, @NonNull final ImageLoaderTransformation transformation) throws IOException {
        return picasso.a(url).a(new G() {
            @Override
            public Bitmap transform(@NonNull Bitmap source) {
                return transformation.transform(source);
            }

            @Override
            @NonNull
            public String key() {
                return transformation.key();
            }
        }).d();
    }

    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into, @Nullable final ImageLoaderCallback callback) {
        loadUrl(from, into, null, null, null, callback, null, null);
    }

    @Override
    public void loadResource(@DrawableRes int resourceId, @NonNull ImageLoaderTarget target) {
        z requestCreator = picasso.a(resourceId);
        ImageLoaderImplKt.intoTaltatiaTarget(requestCreator,target);
    }

    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into, @Nullable Drawable errorDrawable) {
        loadUrl(from, into, errorDrawable, null, null, null, null, null);
    }

    /**
     * The adapters wrap the callback and are never null. Through this path a listener is therefore
     * always attached, even for a null callback.
     */
    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into, @Nullable Drawable errorDrawable, @Nullable Object tag, @Nullable Priority priority,
                        @Nullable final ImageLoaderCallback callback, @Nullable Boolean isNoFade, @Nullable Boolean isNoPlaceholder) {
        loadUrl(from, into, errorDrawable, tag, priority, isNoFade, isNoPlaceholder,
                new ImageLoaderImpl$loadUrl$1(callback), new ImageLoaderImpl$loadUrl$2(callback));
    }

    @Override
    public void loadUrlResize(@NonNull String from, @NonNull ImageLoaderTarget target, int width, int height) {
        z requestCreator = picasso.a(from);
        requestCreator.a(width, height);
        ImageLoaderImplKt.intoTaltatiaTarget(requestCreator,target);
    }

    @Override
    public void loadUrl(@NonNull String from, @NonNull ImageView into, @Nullable Drawable errorDrawable, @Nullable Object tag, @Nullable ImageLoader.Priority priority,
                        @Nullable Boolean isNoFade, @Nullable Boolean isNoPlaceholder, @Nullable a<r> success, @Nullable b<? super Exception, r> error) {
        z requestCreator = picasso.a(from);

        // A null priority leaves the request as created. Any Priority value not listed in this
        // switch throws.
        if (priority != null) {
            v.e p;
            switch (priority) {
                case LOW:
                    p = v.e.LOW;
                    break;
                case NORMAL:
                    p = v.e.NORMAL;
                    break;
                case HIGH:
                    p = v.e.HIGH;
                    break;
                default:
                    throw new i_2();
            }
            requestCreator.a(p);
        }

        if (tag != null) {
            requestCreator.a(tag);
        }

        if (errorDrawable != null) {
            requestCreator.a(errorDrawable);
        }

        // Boolean.TRUE.equals treats null as false, so null and FALSE both leave the default
        // behaviour.
        if (Boolean.TRUE.equals(isNoFade)) {
            requestCreator.c();
        }

        if (Boolean.TRUE.equals(isNoPlaceholder)) {
            requestCreator.a();
        }

        // A listener is attached only if at least one of success or error is non-null. Each side
        // checks for null again before invoking.
        requestCreator.a(into, (success != null || error != null) ?
                new e() {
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
        z requestCreator = picasso.a(from);
        ImageLoaderImplKt.intoTaltatiaTarget(requestCreator,target);
    }
}
