/*
 * Adapts a Picasso RequestCreator to an ImageLoaderTarget, forwarding prepare, loaded and failed
 * events and reporting the outcome to an optional Picasso Callback. The request starts immediately
 * through into, and the returned Target is the object Picasso delivers results to.
 */
package com.taltatia.images.impls

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.taltatia.images.ImageLoaderTarget
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

/**
 * The Taltatia target is notified before the optional callback; the prepare step is never forwarded
 * to the callback.
 */
internal fun RequestCreator.intoTaltatiaTarget(target: ImageLoaderTarget, callback: Callback?): Target {
    val picassoTarget = object : Target {
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            target.onBitmapFailed(e, errorDrawable)
            callback?.onError(e)
        }

        // The load source reported by Picasso is dropped.
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
            target.onBitmapLoaded(bitmap)
            callback?.onSuccess()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            target.onPrepareLoad(placeHolderDrawable)
        }
    }

    // Picasso may call onPrepareLoad synchronously inside this call, before the target is
    // returned.
    into(picassoTarget)

    return picassoTarget
}
