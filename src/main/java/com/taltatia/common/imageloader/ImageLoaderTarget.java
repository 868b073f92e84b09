/*
 * Receives a load's outcome when no ImageView is involved: the bitmap on success, the exception
 * and error drawable on failure, and a placeholder before loading.
 */
package com.taltatia.common.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public interface ImageLoaderTarget {

    void onBitmapLoaded(@NonNull Bitmap bitmap);

    void onBitmapFailed(Exception exception, Drawable errorDrawable);

    void onPrepareLoad(Drawable placeholderDrawable);

}
