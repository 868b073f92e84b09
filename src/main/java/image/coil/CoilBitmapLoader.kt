/*
 * Loads images through one Coil engine built from the application context, with each request
 * setting its own hardware flag. Requests aimed at an ImageCallback go through withTarget and
 * return the Coil target. Requests aimed at an ImageView use Coil's view target with the
 * base-class helpers: loadUrlWithCacheCheck before enqueuing and loadUrl on success. The memory
 * cache is emptied on low memory, on clear() and whenever the CacheManager notifies; evictUrl
 * drops one URL from both caches. Only loadTransformed blocks the calling thread.
 */
package image.coil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.logging.DebugLog
import coil.ImageLoader as CoilImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import coil.transform.Transformation
import coil.util.DebugLogger
import coil.util.Logger
import com.taltatia.common.cache.CacheManager
import image.loader.BitmapTransformation
import image.loader.CacheFileNamingStrategy
import image.loader.ImageCallback
import image.loader.ImageLoader
import image.loader.MemoryMonitor
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * Coil based implementation of the [ImageLoader] interface.
 */
internal class CoilBitmapLoader(
    private val context: Context,
    enableLogging: Boolean,
    memoryManager: MemoryMonitor,
    cacheManager: CacheManager
) : AbstractImageLoader(memoryManager) {

    /**
     * Always created, but attached to the engine only when enableLogging is true.
     */
    private val logger: Logger = DebugLogger()

    /**
     * allowHardware(false) is only the engine default; every request below except the two resource
     * loads sets its own flag, which overrides it.
     */
    private val imageEngine: CoilImageLoader = CoilImageLoader.Builder(context.applicationContext)
        .logger(if (enableLogging) logger else null)
        .allowHardware(false)
        .build().also {
            // Integer division truncates: 25,165,824 bytes logs 24 MB, and an engine without a
            // memory cache logs 0.
            DebugLog.log("Memory cache size: ${(it.memoryCache?.maxSize ?: 0) / 1024 / 1024} MB")
        }

    init {
        // Only the memory cache is cleared on this signal; the disk cache keeps its entries.
        cacheManager.addListener { imageEngine.memoryCache?.clear() }
    }

    override fun loadBitmap(
        url: String,
        where: ImageCallback,
        width: Int,
        height: Int,
        hardware: Boolean
    ): Any {
        // withTarget bridges Coil's result to the callback and returns both the builder and the
        // Coil target, which this method hands back to the caller. Width and height fix the
        // requested size.
        val (builder, target) = ImageRequest.Builder(context)
            .data(url)
            .size(width, height)
            .allowHardware(hardware)
            .withTarget(where)
        // enqueue is asynchronous, so the method returns before the callback fires.
        imageEngine.enqueue(builder.build())
        return target
    }

    /**
     * Empties only the memory cache; disk entries survive.
     */
    override fun clear() {
        imageEngine.memoryCache?.clear()
    }

    override fun loadUrlWithCallback(
        url: String,
        where: ImageCallback,
        placeholderDrawable: Drawable?,
        priority: ImageLoader.Priority?,
        onSuccess: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        hardware: Boolean
    ) {
        // Only the builder is kept from withTarget, because this method returns nothing.
        val builder = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(hardware)
            .apply {
                // The same drawable is shown while loading and on failure; when it is null,
                // neither is set.
                placeholderDrawable?.let { placeholder(it) }
                placeholderDrawable?.let { error(it) }
            }
            .listener(
                onError = { _, result -> onError?.invoke(result.throwable) },
                onSuccess = { _, _ -> onSuccess?.invoke(url) }
            )
            .withTarget(where)
            .first
        imageEngine.enqueue(builder.build())
    }

    override fun evictUrl(url: String) {
        // Memory cache keys can carry extras besides the URL, so every key whose string equals the
        // url is removed rather than looked up once.
        imageEngine.memoryCache?.let { cache ->
            cache.keys.filter { it.key == url }.forEach { cache.remove(it) }
        }
        imageEngine.diskCache?.remove(url)
    }

    override fun loadUrlIntoView(
        url: String,
        where: ImageView,
        placeholderDrawable: Drawable?,
        priority: ImageLoader.Priority?,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        hardware: Boolean
    ) {
        // May clear the memory cache before this request is enqueued, then passes the url to a
        // TaltatiaImageView.
        loadUrlWithCacheCheck(where, url)

        imageEngine.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .target(where)
                .allowHardware(hardware)
                .apply {
                    placeholderDrawable?.let { placeholder(it) }
                    placeholderDrawable?.let { error(it) }
                }
                .listener(
                    onError = { _, result -> onError?.invoke(result.throwable) },
                    onSuccess = { _, _ ->
                        loadUrl(where, url)
                        onSuccess?.invoke()
                    }
                )
                .build()
        )
    }

    override fun loadTransformed(
        url: String,
        transformation: BitmapTransformation,
        hardware: Boolean
    ): Bitmap {

        // The BitmapTransformation key becomes Coil's cache key, so the same url with different
        // transformations is cached separately.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(hardware)
            .transformations(object : Transformation {
                override val cacheKey: String = transformation.key()

                override suspend fun transform(input: Bitmap, size: Size) =
                    transformation.transform(input)
            })
            .build()

        // runBlocking holds the calling thread until Coil finishes; on the main thread this
        // freezes the UI for the whole load.
        return runBlocking {
            val result = imageEngine.execute(request)
            // A success drawable that is not a BitmapDrawable throws ClassCastException. A failure
            // rethrows Coil's throwable, and IOException is used when the result is not an
            // ErrorResult.
            if (result is SuccessResult) {
                (result.drawable as BitmapDrawable).bitmap
            } else {
                throw (result as? ErrorResult)?.throwable ?: IOException("getBitmap")
            }
        }
    }

    override fun loadFileInto(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: String,
        into: ImageView,
        hardware: Boolean
    ) {
        // The naming strategy maps the remote url to a file name in the app cache directory; a
        // file found there is tried before the network.
        val fileName = cacheFileNamingStrategy.convert(from)
        val cachedFile = File(context.cacheDir, fileName)

        if (cachedFile.exists()) {
            // The helpers receive this file URL instead of the remote one, so on success the view
            // is given the local path.
            val fileUrl = "file://${cachedFile.path}"
            loadUrlWithCacheCheck(into, fileUrl)
            // The fallback request below has no listener, so loadUrl is never called for the
            // remote url when the cached file fails.
            imageEngine.enqueue(
                ImageRequest.Builder(context)
                    .data(cachedFile)
                    .allowHardware(hardware)
                    .target(into)
                    .listener(
                        // Falls back to the remote url when the cached file cannot be loaded.
                        onError = { _, _ ->
                            imageEngine.enqueue(
                                ImageRequest.Builder(context)
                                    .data(from)
                                    .allowHardware(hardware)
                                    .target(into)
                                    .build()
                            )
                        },
                        onSuccess = { _, _ -> loadUrl(into, fileUrl) }
                    )
                    .build()
            )
        } else {
            // With no cached file the remote url is loaded directly, and on success loadUrl
            // receives that same url.
            loadUrlWithCacheCheck(into, from)
            imageEngine.enqueue(
                ImageRequest.Builder(context)
                    .data(from)
                    .allowHardware(hardware)
                    .target(into)
                    .listener(onSuccess = { _, _ -> loadUrl(into, from) })
                    .build()
            )
        }
    }

    /**
     * The hardware flag is not set here, so the engine default of false applies.
     */
    override fun loadResource(resourceId: Int, where: ImageCallback): Any {
        val (builder, target) = ImageRequest.Builder(context)
            .data(resourceId)
            .withTarget(where)
        imageEngine.enqueue(builder.build())
        return target
    }

    /**
     * The view's own context is used here instead of the stored one, and neither cache-check
     * helper runs.
     */
    override fun loadResourceInto(resourceId: Int, where: ImageView) {
        imageEngine.enqueue(
            ImageRequest.Builder(where.context)
                .data(resourceId)
                .target(where)
                .build()
        )
    }

    /**
     * Unlike loadBitmap, no size is set, so Coil picks the decode size itself.
     */
    override fun prefetch(url: String, where: ImageCallback, hardware: Boolean): Any {
        val (builder, target) = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(hardware)
            .withTarget(where)
        imageEngine.enqueue(builder.build())
        return target
    }

    private val libraryName: String = "Coil"
}
