/*
 * Implements the image loader on one Picasso instance and reports URL loads to an
 * ImageLoaderTracker. Every asynchronous URL load calls trackUrlStarted first, then passes a
 * per-URL tracking callback that reports loaded or error when Picasso finishes. The blocking
 * getBitmap variants report only the outcome around Picasso's get and rethrow failures. Loads into
 * an ImageLoaderTarget go through intoTaltatiaTarget and hand back the Picasso target, and the
 * scroll listener pauses and resumes SCROLL_TAG requests on this same instance.
 */
package com.taltatia.images.impls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.images.CacheFileNamingStrategy
import com.taltatia.images.ImageLoader
import com.taltatia.images.ImageLoaderTarget
import com.taltatia.images.ImageLoaderTracker
import com.taltatia.images.ImageLoaderTransformation
import com.squareup.picasso.Callback
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import java.io.File
import java.io.IOException

internal class ImageLoaderPicassoImpl(
    private val context: Context,
    private val tracker: ImageLoaderTracker
) : BaseImageLoaderImpl() {
    /**
     * Shared by every method here and by the scroll listener, so pausing a tag affects loads
     * started through this class.
     */
    private val picasso: Picasso

    override fun getLoaderName(): String = "Picasso"

    init {
        // Uses the application context so the instance does not keep an Activity alive; the memory
        // cache is sized from the given context.
        picasso = Picasso.Builder(context.applicationContext).run {
            memoryCache(LruCache(context))
            build()
        }
        try {
            // Also install this instance as the global singleton; ignored if one is already set
            Picasso.setSingletonInstance(picasso)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Created per request so the URL is captured for the tracker; success passes null as the
     * second tracker argument.
     */
    private fun createTrackingCallback(url: String): Callback = object : Callback {
        override fun onError(e: Exception) {
            tracker.trackUrlError(url, e)
        }

        override fun onSuccess() {
            tracker.trackUrlLoaded(url, null)
        }
    }

    override fun cleanup() {
        try {
            // The global singleton cannot be shut down; it is left running
            picasso.shutdown()
        } catch (e: UnsupportedOperationException) {
        }
    }

    /**
     * Blocks until Picasso returns the bitmap, and Picasso's get throws if called on the main
     * thread. No start event is tracked here; the failure is recorded and then rethrown unchanged.
     */
    @Throws(IOException::class)
    override fun getBitmap(url: String, hardware: Boolean): Bitmap =
        try {
            val result = picasso
                .load(url)
                .get()

            tracker.trackUrlLoaded(url, null)

            result
        } catch (throwable: Throwable) {
            tracker.trackUrlError(url, throwable)

            throw throwable
        }

    /**
     * The listener drives pause and resume on this same Picasso instance.
     */
    override fun getOptimizedScrollListener(): RecyclerView.OnScrollListener {
        return LazyImageLoadPicassoScrollListener(picasso)
    }

    /**
     * Tries a file in the app cache directory, named by the strategy, before the network URL. If
     * the file exists but fails to load, the URL is loaded into the same view, and only that
     * second outcome reaches the tracker. The cache file is only read here, never written.
     */
    override fun loadImageWithCache(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: String,
        into: ImageView,
        hardware: Boolean
    ) {
        val fileName = cacheFileNamingStrategy.map(from)
        val cacheFile = File(context.cacheDir, fileName)

        tracker.trackUrlStarted(url = from, hardware = hardware)

        val trackingCallback = createTrackingCallback(url = from)
        // Existence is checked once; a file that disappears or is unreadable simply makes the file
        // load fail and triggers the URL fallback.
        if (cacheFile.exists()) {
            picasso.load(cacheFile)
                .into(into, object : Callback {
                    override fun onError(e: Exception) {
                        picasso.load(from)
                            .into(into, object : Callback {
                                override fun onError(e: Exception) {
                                    trackingCallback.onError(e)
                                }

                                override fun onSuccess() {
                                    trackingCallback.onSuccess()
                                }
                            })
                    }

                    override fun onSuccess() {
                        trackingCallback.onSuccess()
                    }
                })
        } else {
            picasso.load(from)
                .into(into, trackingCallback)
        }
    }

    /**
     * Resource loads are not reported to the tracker.
     */
    override fun loadResource(
        resourceId: Int,
        where: ImageView
    ) {
        picasso
            .load(resourceId)
            .into(where)
    }

    /**
     * The final target of the base-class overloads; in both outcomes the tracker is told before
     * the caller's lambda runs.
     */
    override fun loadUrl(
        url: String,
        where: ImageView,
        placeholderDrawable: Drawable?,
        tag: Any?,
        priority: ImageLoader.Priority?,
        fitAndCenterInside: Boolean?,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        hardware: Boolean
    ) {
        tracker.trackUrlStarted(url = url, hardware = hardware)

        val trackingCallback = createTrackingCallback(url = url)
        val callback = object : Callback {
            override fun onSuccess() {
                trackingCallback.onSuccess()
                onSuccess?.invoke()
            }

            override fun onError(e: Exception) {
                trackingCallback.onError(e)
                onError?.invoke(e)
            }
        }
        picasso
            .load(url)
            .apply {
                // A null priority, tag or placeholder leaves Picasso's defaults untouched.
                priority?.let {
                    val picassoPriority = when (it) {
                        ImageLoader.Priority.LOW -> Picasso.Priority.LOW
                        ImageLoader.Priority.NORMAL -> Picasso.Priority.NORMAL
                        ImageLoader.Priority.HIGH -> Picasso.Priority.HIGH
                    }
                    priority(picassoPriority)
                }

                tag?.let { tag(it) }

                placeholderDrawable?.let { placeholder(it) }

                // Only true enables this, so null and false both skip it; fit() defers the resize
                // until the ImageView has been measured.
                if (fitAndCenterInside == true) {
                    fit()
                    centerInside()
                }
            }
            .into(where, callback)
    }

    /**
     * Resizes to exactly width by height; the caller gets no callback, only the tracker sees the
     * outcome.
     */
    override fun loadUrlResize(
        url: String,
        where: ImageView,
        width: Int,
        height: Int,
        hardware: Boolean
    ) {
        tracker.trackUrlStarted(url = url, hardware = hardware)

        picasso
            .load(url)
            .resize(width, height)
            .into(where, createTrackingCallback(url = url))
    }

    /**
     * Untracked and without a callback; Picasso keeps only a weak reference to a Target, so the
     * caller should hold the returned object until the load finishes.
     */
    override fun loadResource(
        resourceId: Int,
        where: ImageLoaderTarget
    ): Any {
        return picasso
            .load(resourceId)
            .intoTaltatiaTarget(where, null)
    }

    override fun loadUrlResize(
        url: String,
        where: ImageLoaderTarget,
        width: Int,
        height: Int,
        hardware: Boolean
    ): Any {
        tracker.trackUrlStarted(url = url, hardware = hardware)

        return picasso
            .load(url)
            .resize(width, height)
            .intoTaltatiaTarget(where, createTrackingCallback(url = url))
    }

    /**
     * Wraps the loader transformation in a Picasso Transformation keyed by transformation.key(),
     * so Picasso can tell transformed results apart.
     */
    @Throws(IOException::class)
    override fun getBitmap(
        url: String,
        transformation: ImageLoaderTransformation,
        hardware: Boolean
    ): Bitmap =
        try {
            val result = picasso
                .load(url)
                .transform(object : Transformation {
                    override fun key(): String = transformation.key()
                    override fun transform(source: Bitmap): Bitmap {
                        val transformed = transformation.transform(source)
                        // Picasso expects the source to be recycled when a different bitmap is
                        // returned; if the same bitmap comes back it is still in use and must stay
                        // alive.
                        if (transformed != source) {
                            source.recycle()
                        }

                        return transformed
                    }
                })
                .get()

            tracker.trackUrlLoaded(url, null)

            result
        } catch (throwable: Throwable) {
            tracker.trackUrlError(url, throwable)

            throw throwable
        }

    /**
     * The returned Picasso target must be kept by the caller for the same weak-reference reason as
     * the resource overload.
     */
    override fun loadUrl(
        url: String,
        where: ImageLoaderTarget,
        hardware: Boolean
    ): Any {
        tracker.trackUrlStarted(url = url, hardware = hardware)

        return picasso
            .load(url)
            .intoTaltatiaTarget(where, createTrackingCallback(url = url))
    }
}
