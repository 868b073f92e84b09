package com.taltatia.images.impls

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.taltatia.images.ImageLoaderTarget
import com.squareup.picasso.e0
import com.squareup.picasso.e_2
import com.squareup.picasso.u
import com.squareup.picasso.z

/**
 * The Taltatia target is notified before the optional callback; the prepare step is never forwarded
 * to the callback.
 */
internal fun z.intoTaltatiaTarget(target: ImageLoaderTarget, callback: e_2?): e0 {
    val picassoTarget = object : e0 {
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            target.onBitmapFailed(e, errorDrawable)
            callback?.onError(e)
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: u.e_2?) {
            target.onBitmapLoaded(bitmap)
            callback?.onSuccess()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            target.onPrepareLoad(placeHolderDrawable)
        }
    }

    j(picassoTarget)

    // Returned so callers can hold the adapter; the loaders expose it as Any.
    return picassoTarget
}
