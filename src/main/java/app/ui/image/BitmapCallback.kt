/*
 * Adapts ImageLoader's callback interface to one function that receives the loaded bitmap, or null
 * on failure.
 */
package app.ui.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import image.loader.ImageCallback

class BitmapCallback(private val callback: (Bitmap?) -> Unit) : ImageCallback {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        callback(bitmap)
    }

    override fun onBitmapFailed(
        e: Exception,
        errorDrawable: Drawable?
    ) {
        callback(null)
    }
}
