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
import com.squareup.picasso.e_2
import com.squareup.picasso.g0
import com.squareup.picasso.n_2
import com.squareup.picasso.u
import com.squareup.picasso.v
import com.squareup.picasso.z
import java.io.File
import java.io.IOException

/**
 * Each instance builds its own Picasso from the application context.
 */
internal class ImageLoaderPicassoImpl(
    private val context: Context,
    private val tracker: ImageLoaderTracker
) : BaseImageLoaderImpl() {
    private val picasso: u

    override val loaderName = "Picasso"

    init {
        picasso = u.b(context.applicationContext).run {
            e(n_2(context))
            a()
        }
        try {
            // Also install this instance as the global singleton; ignored if one is already set
            u.r(picasso)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Success is reported with a null second argument; errors carry the exception.
     */
    private fun createTrackingCallback(url: String?): e_2 = object : e_2 {
        override fun onError(e: Exception) {
            tracker.trackUrlError(url, e)
        }

        override fun onSuccess() {
            tracker.trackUrlLoaded(url, null)
        }
    }

    override fun cleanup() {
        v.a.a(picasso)
    }

    /**
     * Only the outcome is tracked, with no start event; any throwable is tracked and then rethrown
     * unchanged, so failures still reach the caller.
     */
    @Throws(IOException::class)
    override fun getBitmap(url: String, hardware: Boolean): Bitmap =
        try {
            val result = picasso
                .m(url)
                .f()

            tracker.trackUrlLoaded(url, null)

            result
        } catch (throwable: Throwable) {
            tracker.trackUrlError(url, throwable)

            throw throwable
        }

    override fun getOptimizedScrollListener(): RecyclerView.t {
        return LazyImageLoadPicassoScrollListener(picasso)
    }

    override fun loadImageWithCache(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: String,
        into: ImageView,
        hardware: Boolean
    ) {
        // The cache file name comes from the strategy and lives under the app cache directory.
        val fileName = cacheFileNamingStrategy.map(url = from)
        val cacheFile = File(context.cacheDir, fileName)

        tracker.trackUrlStarted(url = from, isFastScrollingMode = hardware)

        val trackingCallback = createTrackingCallback(url = from)
        // The cached file is tried first; if that load fails, the URL is loaded instead.
        if (cacheFile.exists()) {
            picasso.l(cacheFile)
                .i(into, object : e_2 {
                    override fun onError(e: Exception) {
                        // The error from the cached file is not tracked; only the fallback's
                        // outcome is.
                        picasso.m(from)
                            .i(into, object : e_2 {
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
            // With no cached file, the URL is loaded directly.
            picasso.m(from)
                .i(into, trackingCallback)
        }
    }

    override fun loadResource(
        resourceId: Int,
        where: ImageView
    ) {
        picasso
            .j(resourceId)
            .h(where)
    }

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
        tracker.trackUrlStarted(url = url, isFastScrollingMode = hardware)

        val trackingCallback = createTrackingCallback(url = url)
        // The tracker is notified before the caller's handler on both success and error.
        val callback = object : e_2 {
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
            .m(url)
            .apply {
                priority?.let {
                    // The mapping is exhaustive, so a new Priority value won't compile until it is
                    // mapped here.
                    val picassoPriority = when (it) {
                        ImageLoader.Priority.LOW -> u.f_2.LOW
                        ImageLoader.Priority.NORMAL -> u.f_2.NORMAL
                        ImageLoader.Priority.HIGH -> u.f_2.HIGH
                    }
                    n(picassoPriority)
                }

                tag?.let { p(it) }

                placeholderDrawable?.let { m(it) }

                // Only an explicit true applies this; null and false both skip it.
                if (fitAndCenterInside == true) {
                    e()
                    b()
                }
            }
            .i(where, callback)
    }

    override fun loadUrlResize(
        url: String,
        where: ImageView,
        width: Int,
        height: Int,
        hardware: Boolean
    ) {
        tracker.trackUrlStarted(url = url, isFastScrollingMode = hardware)

        picasso
            .m(url)
            .o(width, height)
            .i(where, createTrackingCallback(url = url))
    }

    /**
     * Resource loads get no tracking callback and no start event.
     */
    override fun loadResource(
        resourceId: Int,
        where: ImageLoaderTarget
    ): Any {
        return picasso
            .j(resourceId)
            .intoTaltatiaTarget(where, null)
    }

    override fun loadUrlResize(
        url: String,
        where: ImageLoaderTarget,
        width: Int,
        height: Int,
        hardware: Boolean
    ): Any {
        tracker.trackUrlStarted(url = url, isFastScrollingMode = hardware)

        return picasso
            .m(url)
            .o(width, height)
            .intoTaltatiaTarget(where, createTrackingCallback(url = url))
    }

    @Throws(IOException::class)
    override fun getBitmap(
        url: String,
        transformation: ImageLoaderTransformation,
        hardware: Boolean
    ): Bitmap =
        try {
            val result = picasso
                .m(url)
                .q(object : g0 {
                    override fun key(): String = transformation.key()
                    override fun transform(source: Bitmap): Bitmap {
                        val transformed = transformation.transform(source)
                        // The source is recycled only when a different bitmap came back; recycling
                        // the returned bitmap would break the result.
                        if (transformed != source) {
                            source.recycle()
                        }

                        return transformed
                    }
                })
                .f()

            tracker.trackUrlLoaded(url, null)

            result
        } catch (throwable: Throwable) {
            tracker.trackUrlError(url, throwable)

            throw throwable
        }

    override fun loadUrl(
        url: String,
        where: ImageLoaderTarget,
        hardware: Boolean
    ): Any {
        tracker.trackUrlStarted(url = url, isFastScrollingMode = hardware)

        return picasso
            .m(url)
            .intoTaltatiaTarget(where, createTrackingCallback(url = url))
    }
}
