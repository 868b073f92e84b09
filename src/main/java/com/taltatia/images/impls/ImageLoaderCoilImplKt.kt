/*
 * Adapts a Coil ImageRequest.Builder to an ImageLoaderTarget by forwarding start, error and
 * success events to it. Coil errors become an IllegalStateException, and any result that is not a
 * BitmapDrawable is reported as a failure.
 */
package com.taltatia.images.impls

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import coil.target.Target
import com.taltatia.images.ImageLoaderTarget

internal fun ImageRequest.Builder.toTaltatiaTarget(target: ImageLoaderTarget): Pair<ImageRequest.Builder, Target> {
    val coilTarget: Target = object : Target {
        override fun onError(error: Drawable?) {
            // Coil supplies only a drawable here, so a fixed exception is created for the target.
            target.onBitmapFailed(IllegalStateException("Coil onError"), error)
        }

        override fun onStart(placeholder: Drawable?) {
            target.onPrepareLoad(placeholder)
        }

        override fun onSuccess(result: Drawable) {
            // Only BitmapDrawable results are accepted; any other type is reported as a failure.
            val bitmap = (result as? BitmapDrawable)?.bitmap
            if (bitmap == null) {
                target.onBitmapFailed(IllegalStateException("Coil result is not a bitmap"), null)
            } else {
                target.onBitmapLoaded(bitmap)
            }
        }
    }

    // Registers the adapter on this builder; building and enqueuing the request is left to the
    // caller, which gets both back in the pair.
    target(coilTarget)

    return this to coilTarget
}
