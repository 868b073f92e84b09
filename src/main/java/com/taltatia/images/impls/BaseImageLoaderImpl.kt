/*
 * Funnels the shorter loadUrl overloads into one abstract form that takes success and error
 * lambdas, which each subclass implements. The two short overloads fill every missing option with
 * null and pass through the callback overload. That overload wraps the optional
 * ImageLoaderCallback into lambdas, so a subclass only ever handles the lambda form.
 */
package com.taltatia.images.impls

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.taltatia.images.ImageLoader
import com.taltatia.images.ImageLoaderCallback

abstract class BaseImageLoaderImpl : ImageLoader {
    override fun loadUrl(url: String, where: ImageView, hardware: Boolean) {
        loadUrl(url, where, null, null, null, null, null, hardware)
    }

    override fun loadUrl(
        url: String,
        where: ImageView,
        placeholderDrawable: Drawable?,
        hardware: Boolean
    ) {
        loadUrl(
            url = url,
            where = where,
            placeholderDrawable = placeholderDrawable,
            tag = null,
            priority = null,
            fitAndCenterInside = null,
            callback = null,
            hardware = hardware
        )
    }

    override fun loadUrl(
        url: String,
        where: ImageView,
        placeholderDrawable: Drawable?,
        tag: Any?,
        priority: ImageLoader.Priority?,
        fitAndCenterInside: Boolean?,
        callback: ImageLoaderCallback?,
        hardware: Boolean
    ) {
        loadUrl(
            url = url,
            where = where,
            placeholderDrawable = placeholderDrawable,
            tag = tag,
            priority = priority,
            fitAndCenterInside = fitAndCenterInside,
            onSuccess = { callback?.onSuccess() },
            onError = { callback?.onError(it) },
            hardware = hardware
        )
    }
}
