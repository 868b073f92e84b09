package com.taltatia.images.impls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.c
import coil.h.b
import coil.m.f_2
import coil.m.h_2
import coil.m.i_2
import coil.m.m_2
import coil.n.a
import coil.size.Size

import com.taltatia.images.CacheFileNamingStrategy
import com.taltatia.images.ImageLoader
import com.taltatia.images.ImageLoaderTarget
import com.taltatia.images.ImageLoaderTracker
import com.taltatia.images.ImageLoaderTransformation

import java.io.File
import java.io.IOException

import kotlinx.coroutines.runBlocking

/**
 * The Coil specific implementation of [BaseImageLoaderImpl]
 */
class ImageLoaderCoilImpl(
    private val context: Context,
    private val tracker: ImageLoaderTracker
) : BaseImageLoaderImpl() {

    /**
     * Built from the application context so the loader holds no reference to the caller's Activity
     * or view.
     */
    private val imageLoader = c.a(context.applicationContext).apply {
        b(false)
    }.c()

    /**
     * Both memory constants map to Memory, so the tracker cannot tell them apart. The when has no
     * else branch, so every constant of b must stay listed.
     */
    private fun dsToSource(source: b): ImageLoaderTracker.Source {
        return when (source) {
            b.MEMORY_CACHE -> ImageLoaderTracker.Source.Memory
            b.MEMORY -> ImageLoaderTracker.Source.Memory
            b.DISK -> ImageLoaderTracker.Source.Disk
            b.NETWORK -> ImageLoaderTracker.Source.Network
        }
    }

    private fun trackError(
        url: String,
        it: Throwable
    ) {
        tracker.trackUrlError(url, it)
    }

    private fun trackSuccess(
        url: String,
        it: i_2.a,
    ) {
        val source: ImageLoaderTracker.Source = dsToSource(it.a())
        tracker.trackUrlLoaded(url, source)
    }

    /**
     * Both clear calls run before shutdown.
     */
    override fun cleanup() {
        imageLoader.d().clear()
        imageLoader.b().clear()
        imageLoader.shutdown()
    }

    /**
     * runBlocking blocks the calling thread until the request finishes.
     */
    override fun getBitmap(
        url: String,
        hardware: Boolean
    ): Bitmap = runBlocking {
        tracker.trackUrlStarted(url, hardware)
        val imageRequest =
            h_2.a(context).apply {
                c(url)
                a(hardware)
            }.b()
        // Only an m_2 result counts as success. Any other result is tracked as an error and
        // thrown, so callers never get a null bitmap.
        return@runBlocking when (val result = imageLoader.c(imageRequest)) {
            is m_2 -> {
                tracker.trackUrlLoaded(url, dsToSource(result.c().a()))
                (result.a() as BitmapDrawable).bitmap
            }
            else -> {
                tracker.trackUrlError(url, (result as? f_2)?.c())
                // When the result is not an f_2, the tracker receives a null throwable and an
                // IOException("getBitmap") is thrown instead.
                throw (result as? f_2)?.c() ?: IOException("getBitmap")
            }
        }
    }

    override fun getBitmap(
        url: String,
        transformation: ImageLoaderTransformation,
        hardware: Boolean
    ): Bitmap = runBlocking {
        tracker.trackUrlStarted(url, hardware)
        val imageRequest =
            h_2.a(context).apply {
                c(url)
                a(hardware)
                // Adapter around the caller's transformation. Pool and size are ignored, only the
                // input bitmap reaches transform, and key() is passed through unchanged.
                s(object : a {
                    override fun key(): String {
                        return transformation.key()
                    }

                    override suspend fun transform(
                        pool: coil.f.b,
                        input: Bitmap,
                        size: Size
                    ): Bitmap {
                        return transformation.transform(input)
                    }

                })
            }.b()
        return@runBlocking when (val result = imageLoader.c(imageRequest)) {
            is m_2 -> {
                tracker.trackUrlLoaded(url, dsToSource(result.c().a()))
                (result.a() as BitmapDrawable).bitmap
            }
            else -> {
                tracker.trackUrlError(url, (result as? f_2)?.c())
                throw (result as? f_2)?.c() ?: IOException("getBitmap")
            }
        }
    }

    override fun getLoaderName(): String {
        return "Coil"
    }

    /**
     * The returned listener overrides nothing, so it adds no scroll behaviour for this loader.
     */
    override fun getOptimizedScrollListener(): RecyclerView.t {
        return object : RecyclerView.t() {
        }
    }

    /**
     * The cache file is looked up under context.cacheDir by the strategy's name for the url.
     * trackUrlStarted is reported once, even when the cached file fails and a second load of the
     * url follows.
     */
    override fun loadImageWithCache(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: String,
        into: ImageView,
        hardware: Boolean
    ) {
        val fileName = cacheFileNamingStrategy.map(from)
        val file = File(context.cacheDir, fileName)
        tracker.trackUrlStarted(from, hardware)
        // If the file vanishes after this check, its load fails and onError below falls back to
        // the url.
        if (file.exists()) {
            imageLoader.a(
                h_2.a(context).apply {
                    c(file)
                    a(hardware)
                    p(into)
                    f(object : h_2.b {
                        override fun onStart(request: h_2) {
                        }

                        override fun onCancel(request: h_2) {
                        }

                        // The cached file failed to load, fall back to the original url
                        override fun onError(request: h_2, throwable: Throwable) {
                            // The cached file's own failure is not tracked; only the outcome of
                            // this fallback load is.
                            imageLoader.a(
                                h_2.a(context).apply {
                                    c(from)
                                    a(hardware)
                                    p(into)
                                    f(object : h_2.b {
                                        override fun onStart(request: h_2) {
                                        }

                                        override fun onCancel(request: h_2) {
                                        }

                                        override fun onError(request: h_2, throwable: Throwable) {
                                            trackError(from, throwable)
                                        }

                                        override fun onSuccess(
                                            request: h_2,
                                            metadata: i_2.a
                                        ) {
                                            trackSuccess(from, metadata)
                                        }
                                    })
                                }.b()
                            )
                        }

                        override fun onSuccess(request: h_2, metadata: i_2.a) {
                            // A cached hit is still reported under the original url, with the
                            // source taken from the file load's metadata.
                            trackSuccess(from, metadata)
                        }
                    })
                }.b()
            )
        } else {
            imageLoader.a(
                h_2.a(context).apply {
                    c(from)
                    a(hardware)
                    p(into)
                    f(object : h_2.b {
                        override fun onStart(request: h_2) {
                        }

                        override fun onCancel(request: h_2) {
                        }

                        override fun onError(request: h_2, throwable: Throwable) {
                            tracker.trackUrlError(from, throwable)
                        }

                        override fun onSuccess(request: h_2, metadata: i_2.a) {
                            tracker.trackUrlLoaded(from, dsToSource(metadata.a()))
                        }
                    })
                }.b()
            )
        }
    }

    /**
     * Unlike the url loaders, this reports nothing to the tracker and builds the request from the
     * view's own context.
     */
    override fun loadResource(resourceId: Int, where: ImageView) {
        imageLoader.a(
            h_2.a(where.context).apply {
                c(resourceId)
                p(where)
            }.b()
        )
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
        tracker.trackUrlStarted(url, hardware)
        imageLoader.a(
            h_2.a(context).apply {
                c(url)
                p(where)
                a(hardware)
                f(object : h_2.b {
                    override fun onStart(request: h_2) {
                    }

                    override fun onCancel(request: h_2) {
                    }

                    // The tracker is updated before the caller's callback runs, so a throwing
                    // callback does not skip tracking.
                    override fun onError(request: h_2, throwable: Throwable) {
                        trackError(url, throwable)
                        onError?.invoke(throwable)
                    }

                    override fun onSuccess(request: h_2, metadata: i_2.a) {
                        trackSuccess(url, metadata)
                        onSuccess?.invoke()
                    }
                })
                // The same drawable is passed to both e and g; when it is null, neither is set.
                placeholderDrawable?.let { ph ->
                    e(ph)
                    g(ph)
                }
            }.b()
        )
    }

    override fun loadUrlResize(
        url: String,
        where: ImageView,
        width: Int,
        height: Int,
        hardware: Boolean
    ) {
        tracker.trackUrlStarted(url, hardware)
        imageLoader.a(
            h_2.a(context).apply {
                c(url)
                p(where)
                a(hardware)
                f(object : h_2.b {
                    override fun onStart(request: h_2) {
                    }

                    override fun onCancel(request: h_2) {
                    }

                    override fun onError(request: h_2, throwable: Throwable) {
                        trackError(url, throwable)
                    }

                    override fun onSuccess(request: h_2, metadata: i_2.a) {
                        trackSuccess(url, metadata)
                    }
                })
                // The requested width and height go to m unchanged.
                m(width, height)
            }.b()
        )
    }

    override fun loadResource(resourceId: Int, where: ImageLoaderTarget): Any {
        val request = h_2.a(context).apply {
            c(resourceId)
        }
        // Only the builder returned by toTaltatiaTarget is enqueued, so anything it adds must be in
        // place before b() runs. The paired target is returned to the caller.
        val (builder, target) = request.toTaltatiaTarget(where)
        imageLoader.a(builder.b())
        return target
    }

    override fun loadUrl(url: String, where: ImageLoaderTarget, hardware: Boolean): Any {
        tracker.trackUrlStarted(url, hardware)
        val request = h_2.a(context).apply {
            c(url)
            a(hardware)
            f(object : h_2.b {
                override fun onStart(request: h_2) {
                }

                override fun onCancel(request: h_2) {
                }

                override fun onError(request: h_2, throwable: Throwable) {
                    trackError(url, throwable)
                }

                override fun onSuccess(request: h_2, metadata: i_2.a) {
                    trackSuccess(url, metadata)
                }
            })
        }
        val (builder, target) = request.toTaltatiaTarget(where)
        imageLoader.a(builder.b())
        return target
    }

    override fun loadUrlResize(
        url: String,
        where: ImageLoaderTarget,
        width: Int,
        height: Int,
        hardware: Boolean
    ): Any {
        tracker.trackUrlStarted(url, hardware)
        val request = h_2.a(context).apply {
            c(url)
            m(width, height)
            a(hardware)
            f(object : h_2.b {
                override fun onStart(request: h_2) {
                }

                override fun onCancel(request: h_2) {
                }

                override fun onError(request: h_2, throwable: Throwable) {
                    trackError(url, throwable)
                }

                override fun onSuccess(request: h_2, metadata: i_2.a) {
                    trackSuccess(url, metadata)
                }
            })
        }
        val (builder, target) = request.toTaltatiaTarget(where)
        imageLoader.a(builder.b())
        return target
    }
}
