/*
 * Loads images through one Glide request manager built on the application context and reports each
 * url load to the ImageLoaderTracker: trackUrlStarted before the request, then trackUrlLoaded or
 * trackUrlError. Async loads into views or ImageLoaderTargets report through trackingListener,
 * which maps Glide's DataSource to the tracker's Source; the blocking getBitmap calls report
 * around the future's get and pass a null source. View loads return early, before anything is
 * tracked, when isContextValid rejects the view's context; resource loads are not tracked.
 */
package com.taltatia.images.impls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.taltatia.images.CacheFileNamingStrategy
import com.taltatia.images.ImageLoader
import com.taltatia.images.ImageLoaderTarget
import com.taltatia.images.ImageLoaderTracker
import com.taltatia.images.ImageLoaderTransformation
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * The Glide specific implementation of [BaseImageLoaderImpl]. Requests are bound to the
 * application context, so they outlive the screen that started them.
 */
internal class ImageLoaderGlideImpl(
    private val context: Context,
    private val tracker: ImageLoaderTracker
) : BaseImageLoaderImpl() {

    /**
     * Bound to the application's lifecycle, so no screen stop pauses these requests, and pausing
     * through this manager affects every request it made.
     */
    private val glide = Glide.with(context.applicationContext)

    override fun getLoaderName(): String = "Glide"

    /**
     * For example, an image read from Glide's data or resource disk cache, or from a local file,
     * reports as Disk.
     */
    private fun toSource(dataSource: DataSource): ImageLoaderTracker.Source = when (dataSource) {
        DataSource.MEMORY_CACHE -> ImageLoaderTracker.Source.Memory
        DataSource.REMOTE -> ImageLoaderTracker.Source.Network
        DataSource.LOCAL,
        DataSource.DATA_DISK_CACHE,
        DataSource.RESOURCE_DISK_CACHE -> ImageLoaderTracker.Source.Disk
    }

    /**
     * Reports the outcome of a request to the tracker, then to the caller's handlers.
     */
    private fun <T> trackingListener(
        url: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ): RequestListener<T> = object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            // Glide may pass no exception, so an IOException naming the url stands in and the
            // tracker and onError always get a Throwable.
            val error = e ?: IOException("Could not load $url")
            tracker.trackUrlError(url, error)
            onError?.invoke(error)
            // Returning false leaves the failure to Glide's usual handling, as if no listener were
            // set.
            return false
        }

        override fun onResourceReady(
            resource: T & Any,
            model: Any,
            target: Target<T>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            tracker.trackUrlLoaded(url, toSource(dataSource))
            onSuccess?.invoke()
            // Returning false lets Glide still hand the resource to the target.
            return false
        }
    }

    override fun cleanup() {
        // Glide's clearMemory must run on the main thread.
        Glide.get(context).clearMemory()
    }

    @Throws(Exception::class)
    override fun getBitmap(url: String, hardware: Boolean): Bitmap {
        tracker.trackUrlStarted(url, hardware)
        return try {
            // get blocks until the bitmap is decoded and Glide rejects it on the main thread;
            // hardware only reaches the tracker here.
            val bitmap = glide.asBitmap().load(url).submit().get()
            // The future gives no data source, so the load is reported with null.
            tracker.trackUrlLoaded(url, null)
            bitmap
        } catch (throwable: Throwable) {
            tracker.trackUrlError(url, throwable)
            // The failure, such as an ExecutionException from get, is tracked and then rethrown
            // unchanged.
            throw throwable
        }
    }

    @Throws(Exception::class)
    override fun getBitmap(
        url: String,
        transformation: ImageLoaderTransformation,
        hardware: Boolean
    ): Bitmap {
        tracker.trackUrlStarted(url, hardware)
        return try {
            val bitmap = glide.asBitmap()
                .load(url)
                .transform(object : BitmapTransformation() {
                    // The output size is ignored; the result is whatever the
                    // ImageLoaderTransformation returns.
                    override fun transform(
                        pool: BitmapPool,
                        toTransform: Bitmap,
                        outWidth: Int,
                        outHeight: Int
                    ): Bitmap = transformation.transform(toTransform)

                    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                        // The transformation's key enters the disk cache key, so the same url with
                        // different keys gets separate entries, while two transformations with one
                        // key share an entry.
                        messageDigest.update(transformation.key().toByteArray(Charsets.UTF_8))
                    }
                })
                .submit()
                .get()
            tracker.trackUrlLoaded(url, null)
            bitmap
        } catch (throwable: Throwable) {
            tracker.trackUrlError(url, throwable)
            throw throwable
        }
    }

    /**
     * Pauses requests while the list scrolls and resumes them once it settles.
     */
    override fun getOptimizedScrollListener(): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Requests pause while the list is dragged or settling and resume once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    glide.resumeRequests()
                } else {
                    glide.pauseRequests()
                }
            }
        }

    /**
     * The cached file is tried first; if it fails, the url is loaded instead.
     */
    override fun loadImageWithCache(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: String,
        into: ImageView,
        hardware: Boolean
    ) {
        if (!isContextValid(into.context)) return
        // The cache file's name comes from the naming strategy applied to the url, inside the
        // app's cache directory, and is checked when the call runs.
        val cacheFile = File(context.cacheDir, cacheFileNamingStrategy.map(from))
        tracker.trackUrlStarted(from, hardware)
        // Built once and used either as the fallback of the cached file or as the only request;
        // its listener tracks the url outcome.
        val fromUrl = glide.load(from).listener(trackingListener<Drawable>(from))
        if (cacheFile.exists()) {
            glide.load(cacheFile)
                .listener(object : RequestListener<Drawable> {
                    // A failed cache read is not tracked; returning false lets the error request
                    // load the url, whose listener reports the result.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A hit from the cached file counts as loaded for the url, with the source
                        // Glide reports.
                        tracker.trackUrlLoaded(from, toSource(dataSource))
                        return false
                    }
                })
                .error(fromUrl)
                .into(into)
        } else {
            fromUrl.into(into)
        }
    }

    override fun loadResource(resourceId: Int, where: ImageView) {
        if (!isContextValid(where.context)) return
        glide.load(resourceId).into(where)
    }

    /**
     * Needs no context check since no view is involved; it returns what intoTaltatiaTarget
     * returns.
     */
    override fun loadResource(resourceId: Int, where: ImageLoaderTarget): Any =
        glide.load(resourceId).intoTaltatiaTarget(where)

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
        if (!isContextValid(where.context)) return
        tracker.trackUrlStarted(url, hardware)
        var request: RequestBuilder<Drawable> = glide.load(url)
            .listener(trackingListener(url, onSuccess, onError))
        // A null priority leaves Glide's default.
        priority?.let {
            request = request.priority(
                when (it) {
                    ImageLoader.Priority.LOW -> Priority.LOW
                    ImageLoader.Priority.NORMAL -> Priority.NORMAL
                    ImageLoader.Priority.HIGH -> Priority.HIGH
                }
            )
        }
        placeholderDrawable?.let { request = request.placeholder(it) }
        // A null or false value applies no scaling of its own.
        if (fitAndCenterInside == true) {
            request = request.centerInside()
        }
        request.into(where)
    }

    override fun loadUrl(url: String, where: ImageLoaderTarget, hardware: Boolean): Any {
        tracker.trackUrlStarted(url, hardware)
        return glide.load(url)
            .listener(trackingListener(url))
            .intoTaltatiaTarget(where)
    }

    override fun loadUrlResize(url: String, where: ImageView, width: Int, height: Int, hardware: Boolean) {
        if (!isContextValid(where.context)) return
        tracker.trackUrlStarted(url, hardware)
        // override makes Glide decode to the given width and height in pixels rather than the
        // view's size.
        glide.load(url)
            .override(width, height)
            .listener(trackingListener(url))
            .into(where)
    }

    override fun loadUrlResize(
        url: String,
        where: ImageLoaderTarget,
        width: Int,
        height: Int,
        hardware: Boolean
    ): Any {
        tracker.trackUrlStarted(url, hardware)
        return glide.load(url)
            .override(width, height)
            .listener(trackingListener(url))
            .intoTaltatiaTarget(where)
    }
}
