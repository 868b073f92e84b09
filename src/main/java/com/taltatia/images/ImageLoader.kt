package com.taltatia.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

/**
 * Common contract for the image library wrappers. Most loads accept either an ImageView or an
 * ImageLoaderTarget.
 */
interface ImageLoader {

    /**
     * Every hardware flag defaults to false, so callers opt in per load.
     */
    fun loadUrl(url: String, where: ImageView, hardware: Boolean = false)

    /**
     * Target overloads return Any?; what comes back depends on the implementation and may be null.
     */
    fun loadUrl(url: String, where: ImageLoaderTarget, hardware: Boolean = false): Any?

    /**
     * Load an image and resize it
     */
    fun loadUrlResize(url: String, where: ImageView, width: Int, height: Int, hardware: Boolean = false)

    /**
     * Load an image and resize it
     */
    fun loadUrlResize(url: String, where: ImageLoaderTarget, width: Int, height: Int, hardware: Boolean = false): Any?

    /**
     * Load an image from a resource
     */
    fun loadResource(resourceId: Int, where: ImageView)

    /**
     * Load an image from a resource
     */
    fun loadResource(resourceId: Int, where: ImageLoaderTarget): Any?

    /**
     * Get a bitmap of an image without loading it into an ImageView
     * @param url Image url
     * @return image bitmap
     */
    @Throws(Exception::class)
    fun getBitmap(url: String, hardware: Boolean = false): Bitmap

    /**
     * Get a bitmap of an image without loading it into an ImageView and transform it using a custom transformation
     * like cropping, grayscale etc.
     * @param url Image url
     * @return image bitmap
     */
    @Throws(Exception::class)
    fun getBitmap(url: String, transformation: ImageLoaderTransformation, hardware: Boolean = false): Bitmap

    /**
     * Load the image into the ImageView from URL using custom options (for example to set placeholder, priority, etc.)
     */
    fun loadUrl(
        url: String,
        where: ImageView,
        placeholderDrawable: Drawable? = null,
        tag: Any? = null,
        priority: Priority? = null,
        fitAndCenterInside: Boolean? = null,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        hardware: Boolean = false
    )

    /**
     * Load the image into the ImageView from URL using custom options and report the result to a callback
     */
    fun loadUrl(
        url: String,
        where: ImageView,
        placeholderDrawable: Drawable?,
        tag: Any?,
        priority: Priority?,
        fitAndCenterInside: Boolean?,
        callback: ImageLoaderCallback?,
        hardware: Boolean = false
    )

    /**
     * Load the image into the ImageView from URL with placeholder
     */
    fun loadUrl(url: String, where: ImageView, placeholderDrawable: Drawable?, hardware: Boolean = false)



    /**
     * Passed through to the active implementation; null in loadUrl means no priority was
     * requested.
     */
    enum class Priority {
        HIGH,
        NORMAL,
        LOW
    }

    /**
     * Lets callers identify which implementation answered.
     */
    fun getLoaderName(): String

    fun loadImageWithCache(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: String,
        into: ImageView,
        hardware: Boolean
    )

    /**
     * Nullable, so callers must cope with an implementation that offers no listener.
     */
    fun getOptimizedScrollListener(): RecyclerView.OnScrollListener?

    fun cleanup()
}
