package image.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.brochure9.AdImage
import com.taltatia.images.view.TaltatiaImageView
import org.koin.java.KoinJavaComponent

/**
 * The app-wide loader; non-Koin callers reach it through instance.
 */
internal interface ImageLoader {
    fun loadIntoView(cacheFileNamingStrategy: CacheFileNamingStrategy, from: AdImage, into: TaltatiaImageView, hardware: Boolean)
    fun loadBitmap(url: String, where: ImageCallback, width: Int, height: Int, hardware: Boolean): Any
    fun clear()

    /**
     * Loads a URL with a callback.
     *
     * @param url The image URL to load
     * @param where Callback for bitmap delivery (success/error)
     * @param placeholderDrawable Optional placeholder while loading
     * @param hardware Use hardware bitmaps
     */
    fun loadUrlWithCallback(
        url: String,
        where: ImageCallback,
        placeholderDrawable: Drawable? = null,
        priority: Priority? = null,
        onSuccess: ((String) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        hardware: Boolean = false
    )

    /**
     * Removes a specific URL from the cache.
     *
     * @param url The image URL to evict from cache
     */
    fun evictUrl(url: String)

    /**
     * Loads a URL directly into an ImageView.
     *
     * @param url The image URL to load
     * @param where The ImageView to load the image into
     * @param onSuccess Optional callback for success
     * @param placeholderDrawable Optional placeholder while loading
     * @param hardware Use hardware bitmaps
     */

    fun loadUrlIntoView(
        url: String,
        where: ImageView,
        placeholderDrawable: Drawable? = null,
        priority: Priority? = null,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        hardware: Boolean = false
    )

    /**
     * Declared for Java callers, who must handle the checked exception. The result may be null.
     */
    @Throws(Exception::class)
    fun loadTransformed(
        url: String,
        transformation: BitmapTransformation,
        hardware: Boolean
    ): Bitmap?

    /**
     * Loads a locally cached file into an ImageView.
     *
     * @param cacheFileNamingStrategy Strategy for creating cache filenames
     * @param from Source file path
     * @param into Target ImageView
     * @param hardware Use hardware bitmaps
     */
    fun loadFileInto(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: String,
        into: ImageView,
        hardware: Boolean
    )

    fun loadResource(
        resourceId: Int,
        where: ImageCallback
    ): Any

    fun loadResourceInto(resourceId: Int, where: ImageView)

    /**
     * Same callback contract as loadBitmap. Where the bitmap is kept afterwards is up to the
     * implementation.
     */
    fun prefetch(
        url: String,
        where: ImageCallback,
        hardware: Boolean
    ): Any

    companion object {
        private var cachedInstance: ImageLoader? = null

        /**
         * The first read resolves the loader from Koin and memoizes it. A value set beforehand is
         * returned without touching Koin.
         */
        var instance: ImageLoader
            get() = cachedInstance ?: KoinJavaComponent.getKoin().get<ImageLoader>().also { cachedInstance = it }
            set(value) {
                cachedInstance = value
            }

        /**
         * Replaces the loader for every later read of instance, so call it before code under test
         * reads it.
         */
        fun setImageLoaderForTests(imageLoader: ImageLoader) {
            instance = imageLoader
        }
    }

    enum class Priority {
        HIGH,
        NORMAL,
        LOW,
    }
}
