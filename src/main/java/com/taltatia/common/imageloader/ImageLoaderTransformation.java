/*
 * Transforms a loaded bitmap; key() identifies the transform and must differ between transforms
 * whose output differs.
 */
package com.taltatia.common.imageloader;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface ImageLoaderTransformation {
    @NonNull
    Bitmap transform(@NonNull Bitmap source);

    @NonNull
    String key();
}
