package com.taltatia.images

import android.graphics.Bitmap

/**
 * Basic interface for transformations that can be applied while loading images
 */
interface ImageLoaderTransformation {

    /**
     * Key identifying this transformation
     */
    fun key(): String

    /**
     * Transform the [source] and return the final [Bitmap] result.
     *
     * @return new transformed bitmap
     */
    fun transform(source: Bitmap): Bitmap
}
