/*
 * Bridges a Glide drawable request to an ImageLoaderTarget and checks whether a Context can still
 * take a load. intoTaltatiaTarget builds a CustomTarget that forwards start, failure and ready
 * events, starts the request with into, and returns that CustomTarget so the caller can keep or
 * clear it. isContextValid rejects null contexts and activities that are finishing or destroyed.
 */
package com.taltatia.images.impls

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.taltatia.images.ImageLoaderTarget
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal fun RequestBuilder<Drawable>.intoTaltatiaTarget(target: ImageLoaderTarget): CustomTarget<Drawable> {
    val glideTarget: CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)

            // Only a drawable is given, so an exception is synthesized for the Taltatia target.
            target.onBitmapFailed(IllegalStateException("Coil onError"), errorDrawable)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)

            target.onPrepareLoad(placeholder)
        }

        // The target is not told when Glide clears this load.
        override fun onLoadCleared(placeholder: Drawable?) {
            // Not implemented for now
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Non-BitmapDrawable resources are reported as a failure.
            if (resource is BitmapDrawable) {
                target.onBitmapLoaded(resource.bitmap)
            } else {
                target.onBitmapFailed(IllegalStateException("Unsupported drawable type"), null)
            }
        }
    }

    // Starting the request here means the target may receive onPrepareLoad before this function
    // returns.
    into(glideTarget)

    return glideTarget
}

internal fun isContextValid(context: Context?): Boolean {
    return when {
        context == null -> false
        // A non-Activity context such as the application context always passes; an Activity passes
        // only while it is neither finishing nor destroyed.
        context is Activity && (context.isDestroyed || context.isFinishing) -> false
        else -> true
    }
}
