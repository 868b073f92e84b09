package com.taltatia.images.impls

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.taltatia.images.ImageLoaderTarget
import com.bumptech.glide.i_2
import com.bumptech.glide.q.l.c
import com.bumptech.glide.q.m.b

internal fun i_2<Drawable>.intoTaltatiaTarget(target: ImageLoaderTarget): c<Drawable> {
    val glideTarget: c<Drawable> = object : c<Drawable>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)

            // Only a drawable is given, so an exception is synthesized for the Taltatia target.
            target.onBitmapFailed(IllegalStateException("Coil onError"), errorDrawable)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)

            target.onPrepareLoad(placeholder)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Not implemented for now
        }

        override fun onResourceReady(resource: Drawable, transition: b<in Drawable>?) {
            // Non-BitmapDrawable resources throw ClassCastException here.
            target.onBitmapLoaded((resource as BitmapDrawable).bitmap)
        }
    }

    into(glideTarget)

    return glideTarget
}

/**
 * Null contexts and destroyed or finishing Activities are invalid; any non-Activity context is
 * always valid.
 */
internal fun isContextValid(context: Context?): Boolean {
    return when {
        context == null -> false
        context is Activity && (context.isDestroyed || context.isFinishing) -> false
        else -> true
    }
}
