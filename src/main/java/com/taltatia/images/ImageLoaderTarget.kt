/*
 * Receives load events for a target that is not a view: preparation with a placeholder, a loaded
 * bitmap, or a failure.
 */
package com.taltatia.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageLoaderTarget {

    fun onBitmapLoaded(bitmap: Bitmap)

    fun onBitmapFailed(e: Exception, errorDrawable: Drawable?)

    fun onPrepareLoad(placeHolderDrawable: Drawable?)
}
