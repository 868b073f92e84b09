/*
 * Declares the image loading operations callers depend on. Two getBitmap calls return a Bitmap
 * directly and may throw IOException. The many loadUrl, loadUrlResize and loadResource overloads
 * hand an image to an ImageView or an ImageLoaderTarget. An optional resize, placeholder, tag,
 * priority, cache flags and callbacks can shape these loads. A RecyclerView scroll listener and a
 * cache-naming load complete the contract.
 */
package com.taltatia.common.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.images.CacheFileNamingStrategy
import java.io.IOException

interface ImageLoader {

    /**
     * Each request can carry one of these three levels; a null priority in the loadUrl overloads
     * below is their default.
     */
    enum class Priority {
        HIGH,
        NORMAL,
        LOW;
    }

    /**
     * Declared to throw IOException, so Java callers must catch it while Kotlin callers are not
     * forced to.
     */
    @Throws(IOException::class)
    fun getBitmap(url: String): Bitmap

    @Throws(IOException::class)
    fun getBitmap(url: String, transformation: ImageLoaderTransformation): Bitmap

    fun loadUrlResize(url: String, imageView: ImageView, width: Int, height: Int)

    fun loadUrlResize(url: String, target: ImageLoaderTarget, width: Int, height: Int)

    fun loadUrl(url: String, imageView: ImageView)

    fun loadUrl(
        url: String,
        imageView: ImageView,
        placeholder: Drawable,
    )

    /**
     * A call with only url and imageView resolves to the two-parameter loadUrl, and one adding a
     * non-null placeholder resolves to the three-parameter one. Kotlin prefers candidates that
     * need no default arguments.
     */
    fun loadUrl(
        url: String,
        imageView: ImageView,
        placeholder: Drawable? = null,
        tag: Any? = null,
        priority: Priority? = null,
        callback: ImageLoaderCallback? = null,
        useMemoryCache: Boolean? = null,
        useDiskCache: Boolean? = null
    )

    fun loadUrl(url: String, imageView: ImageView, callback: ImageLoaderCallback)

    /**
     * Takes onStart and onError lambdas in place of an ImageLoaderCallback, with every option
     * defaulting to null.
     */
    fun loadUrl(
        url: String,
        imageView: ImageView,
        placeholder: Drawable? = null,
        tag: Any? = null,
        priority: Priority? = null,
        useMemoryCache: Boolean? = null,
        useDiskCache: Boolean? = null,
        onStart: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null,
    )

    fun loadUrl(url: String, target: ImageLoaderTarget)

    fun loadResource(resId: Int, imageView: ImageView)

    fun loadResource(resId: Int, target: ImageLoaderTarget)

    fun getOptimizedScrollListener(): RecyclerView.OnScrollListener

    fun loadImageWithCache(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        url: String,
        imageView: ImageView
    )
}
