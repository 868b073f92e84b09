/*
 * Receives either a loaded Bitmap or the failure's exception plus an optional error drawable.
 */
package image.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageCallback {
    fun onBitmapLoaded(bitmap: Bitmap)
    fun onBitmapFailed(e: Exception, errorDrawable: Drawable?)
}
