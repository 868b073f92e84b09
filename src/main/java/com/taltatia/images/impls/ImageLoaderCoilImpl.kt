/*
 * Adapts the Coil image loading library to the app's image loader contract by building Coil
 * requests for URLs, resources and cached files and sending them all through one shared Coil
 * loader. Most URL paths follow the same order: they report the start to the tracker, then run or
 * enqueue the request, then report success with its data source or report the failure. The two
 * getBitmap calls block until Coil finishes and either return a bitmap or throw. The other loads
 * are enqueued into an ImageView or an ImageLoaderTarget, and their listeners report back later.
 * cleanup clears both Coil caches and then shuts the shared loader down.
 */
package com.taltatia.images.impls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader as CoilImageLoader
import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import coil.transform.Transformation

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
     * Every request in this class goes through this one loader, which is built on the application
     * context. Crossfade is off, so a loaded image replaces the placeholder at once instead of
     * fading in.
     */
    private val imageLoader = CoilImageLoader.Builder(context.applicationContext).apply {
        crossfade(false)
    }.build()

    /**
     * Both memory constants map to Memory, so the tracker cannot tell them apart. The when has no
     * else branch, so every constant of DataSource must stay listed.
     */
    private fun dsToSource(source: DataSource): ImageLoaderTracker.Source {
        return when (source) {
            DataSource.MEMORY_CACHE -> ImageLoaderTracker.Source.Memory
            DataSource.MEMORY -> ImageLoaderTracker.Source.Memory
            DataSource.DISK -> ImageLoaderTracker.Source.Disk
            DataSource.NETWORK -> ImageLoaderTracker.Source.Network
        }
    }

    /**
     * Passes the throwable through unchanged, so listener errors reach the tracker just as Coil
     * reported them.
     */
    private fun trackError(
        url: String,
        it: Throwable
    ) {
        tracker.trackUrlError(url, it)
    }

    private fun trackSuccess(
        url: String,
        it: SuccessResult,
    ) {
        // The tracker only learns where the image came from. Both memory data sources collapse to
        // Memory first.
        val source: ImageLoaderTracker.Source = dsToSource(it.dataSource)
        tracker.trackUrlLoaded(url, source)
    }

    /**
     * Both caches are nullable on Coil's loader, so a loader built without one skips that clear.
     * The caches are cleared before shutdown, while the loader is still in use.
     */
    override fun cleanup() {
        imageLoader.memoryCache?.clear()
        imageLoader.diskCache?.clear()
        imageLoader.shutdown()
    }

    /**
     * runBlocking holds the calling thread until execute returns, so the result is available as a
     * plain return value.
     */
    override fun getBitmap(
        url: String,
        hardware: Boolean
    ): Bitmap = runBlocking {
        tracker.trackUrlStarted(url, hardware)
        // This request uses the context field as given, while the loader itself was built on the
        // application context.
        val imageRequest =
            ImageRequest.Builder(context).apply {
                data(url)
                allowHardware(hardware)
            }.build()
        // Only a SuccessResult counts as success. Any other result is tracked as an error and
        // thrown, so callers never get a null bitmap.
        return@runBlocking when (val result = imageLoader.execute(imageRequest)) {
            is SuccessResult -> {
                // Success is recorded before the drawable is cast. The drawable must be a
                // BitmapDrawable for the cast on the next line to return a bitmap.
                tracker.trackUrlLoaded(url, dsToSource(result.dataSource))
                (result.drawable as BitmapDrawable).bitmap
            }
            else -> {
                tracker.trackUrlError(url, (result as? ErrorResult)?.throwable)
                // When the result is not an ErrorResult, the tracker receives a null throwable and an
                // IOException("getBitmap") is thrown instead.
                throw (result as? ErrorResult)?.throwable ?: IOException("getBitmap")
            }
        }
    }

    /**
     * Works like the other getBitmap, except that the request carries the caller's transformation.
     */
    override fun getBitmap(
        url: String,
        transformation: ImageLoaderTransformation,
        hardware: Boolean
    ): Bitmap = runBlocking {
        tracker.trackUrlStarted(url, hardware)
        val imageRequest =
            ImageRequest.Builder(context).apply {
                data(url)
                allowHardware(hardware)
                // Adapter around the caller's transformation. Size is ignored, only the input
                // bitmap reaches transform, and key() is passed through as the cache key.
                transformations(object : Transformation {
                    // Coil uses this key to tell transformed results apart, so two transformations
                    // that give different output need different keys.
                    override val cacheKey: String
                        get() = transformation.key()

                    override suspend fun transform(
                        input: Bitmap,
                        size: Size
                    ): Bitmap {
                        return transformation.transform(input)
                    }

                })
            }.build()
        // Success and failure are handled exactly as in the other getBitmap, including the
        // IOException("getBitmap") fallback.
        return@runBlocking when (val result = imageLoader.execute(imageRequest)) {
            is SuccessResult -> {
                tracker.trackUrlLoaded(url, dsToSource(result.dataSource))
                (result.drawable as BitmapDrawable).bitmap
            }
            else -> {
                tracker.trackUrlError(url, (result as? ErrorResult)?.throwable)
                throw (result as? ErrorResult)?.throwable ?: IOException("getBitmap")
            }
        }
    }

    override fun getLoaderName(): String {
        return "Coil"
    }

    /**
     * The returned listener overrides nothing, so attaching it to a RecyclerView leaves scrolling
     * behaviour unchanged.
     */
    override fun getOptimizedScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
        }
    }

    /**
     * Reports exactly one start for each call. The file is tried first, and the network URL is
     * used only when that file is missing or fails to load.
     */
    override fun loadImageWithCache(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: String,
        into: ImageView,
        hardware: Boolean
    ) {
        // The naming strategy alone decides the file name. For example, if map(from) returns
        // "a.png", the file looked up is cacheDir/a.png.
        val fileName = cacheFileNamingStrategy.map(from)
        val file = File(context.cacheDir, fileName)
        tracker.trackUrlStarted(from, hardware)
        // The existence check runs on the calling thread at call time. A file that appears after
        // this check is not used by this call.
        if (file.exists()) {
            imageLoader.enqueue(
                ImageRequest.Builder(context).apply {
                    data(file)
                    allowHardware(hardware)
                    target(into)
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onCancel(request: ImageRequest) {
                        }

                        // The cached file failed to load, fall back to the original url
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            // The first load's error is not tracked. Only the fallback's outcome
                            // is reported, so the single start still pairs with a single success
                            // or error. The fallback reuses the same target and hardware flag.
                            imageLoader.enqueue(
                                ImageRequest.Builder(context).apply {
                                    data(from)
                                    allowHardware(hardware)
                                    target(into)
                                    listener(object : ImageRequest.Listener {
                                        override fun onStart(request: ImageRequest) {
                                        }

                                        override fun onCancel(request: ImageRequest) {
                                        }

                                        override fun onError(request: ImageRequest, result: ErrorResult) {
                                            trackError(from, result.throwable)
                                        }

                                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                            trackSuccess(from, result)
                                        }
                                    })
                                }.build()
                            )
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            // A cached hit is still reported under the original url, with the
                            // source taken from the file load's result.
                            trackSuccess(from, result)
                        }
                    })
                }.build()
            )
        } else {
            // With no cached file, the URL is loaded straight into the view. This branch calls the
            // tracker directly, which has the same effect as the trackError and trackSuccess
            // helpers.
            imageLoader.enqueue(
                ImageRequest.Builder(context).apply {
                    data(from)
                    allowHardware(hardware)
                    target(into)
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onCancel(request: ImageRequest) {
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            tracker.trackUrlError(from, result.throwable)
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            tracker.trackUrlLoaded(from, dsToSource(result.dataSource))
                        }
                    })
                }.build()
            )
        }
    }

    /**
     * Sends nothing to the tracker and sets no hardware flag. The request is built on the
     * ImageView's own context instead of the context field.
     */
    override fun loadResource(resourceId: Int, where: ImageView) {
        imageLoader.enqueue(
            ImageRequest.Builder(where.context).apply {
                data(resourceId)
                target(where)
            }.build()
        )
    }

    /**
     * The request carries the URL, the target view, the hardware flag, the listener and the
     * optional drawable.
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
        tracker.trackUrlStarted(url, hardware)
        imageLoader.enqueue(
            ImageRequest.Builder(context).apply {
                data(url)
                target(where)
                allowHardware(hardware)
                listener(object : ImageRequest.Listener {
                    // onStart and onCancel do nothing. A cancelled request therefore leaves the
                    // tracker with a start that has no success or error.
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    // The tracker is updated before the caller's callback runs, so the callback
                    // already sees the failure recorded. A null onError skips only the callback.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        trackError(url, result.throwable)
                        onError?.invoke(result.throwable)
                    }

                    // The same order holds on success: the load is recorded first and then
                    // onSuccess is invoked, if one was given.
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        trackSuccess(url, result)
                        onSuccess?.invoke()
                    }
                })
                // The same drawable is passed to placeholder and error; when it is null, neither is set.
                placeholderDrawable?.let { ph ->
                    placeholder(ph)
                    error(ph)
                }
            }.build()
        )
    }

    /**
     * Loads like loadUrl without callbacks or a placeholder, but asks Coil for an explicit size
     * instead of letting it take the size from the view.
     */
    override fun loadUrlResize(
        url: String,
        where: ImageView,
        width: Int,
        height: Int,
        hardware: Boolean
    ) {
        tracker.trackUrlStarted(url, hardware)
        imageLoader.enqueue(
            ImageRequest.Builder(context).apply {
                data(url)
                target(where)
                allowHardware(hardware)
                listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        trackError(url, result.throwable)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        trackSuccess(url, result)
                    }
                })
                // The requested width and height go to size unchanged.
                size(width, height)
            }.build()
        )
    }

    /**
     * Like the ImageView overload, this reports nothing to the tracker. The request is passed to
     * toTaltatiaTarget with only its data set.
     */
    override fun loadResource(resourceId: Int, where: ImageLoaderTarget): Any {
        val request = ImageRequest.Builder(context).apply {
            data(resourceId)
        }
        // Only the builder returned by toTaltatiaTarget is enqueued, so anything it adds must be in
        // place before b() runs. The paired target is returned to the caller.
        val (builder, target) = request.toTaltatiaTarget(where)
        imageLoader.enqueue(builder.build())
        return target
    }

    /**
     * The listener is attached to the builder before toTaltatiaTarget sees it. The builder that
     * call returns is enqueued, and its paired target is handed back as Any.
     */
    override fun loadUrl(url: String, where: ImageLoaderTarget, hardware: Boolean): Any {
        tracker.trackUrlStarted(url, hardware)
        val request = ImageRequest.Builder(context).apply {
            data(url)
            allowHardware(hardware)
            listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    trackError(url, result.throwable)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    trackSuccess(url, result)
                }
            })
        }
        val (builder, target) = request.toTaltatiaTarget(where)
        imageLoader.enqueue(builder.build())
        return target
    }

    /**
     * The size, hardware flag and listener are all set before the conversion to a target, so the
     * builder that gets enqueued carries them.
     */
    override fun loadUrlResize(
        url: String,
        where: ImageLoaderTarget,
        width: Int,
        height: Int,
        hardware: Boolean
    ): Any {
        tracker.trackUrlStarted(url, hardware)
        val request = ImageRequest.Builder(context).apply {
            data(url)
            size(width, height)
            allowHardware(hardware)
            listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    trackError(url, result.throwable)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    trackSuccess(url, result)
                }
            })
        }
        val (builder, target) = request.toTaltatiaTarget(where)
        imageLoader.enqueue(builder.build())
        return target
    }
}
