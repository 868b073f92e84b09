/*
 * Forwards each ImageLoader call to one current backend, which starts as the Picasso
 * implementation and can be replaced at run time by switchLoader. Each delegating method passes
 * its arguments through unchanged, so results, return values and callbacks come from whichever
 * backend is active when the call is made. The context and tracker are shared with every backend
 * this class creates, and the tracker learns of a new loader before the swap.
 */
package com.taltatia.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.log.Hipster
import com.taltatia.images.impls.ImageLoaderCoilImpl
import com.taltatia.images.impls.ImageLoaderGlideImpl
import com.taltatia.images.impls.ImageLoaderPicassoImpl

class ImageLoaderManagerImpl(
    private val context: Context,
    private val tracker: ImageLoaderTracker
    ) : ImageLoaderManager {

    /**
     * Mutable so switchLoader can replace it; this initial Picasso choice is not reported to the
     * tracker through setLoader.
     */
    private var imageLoader: ImageLoader = ImageLoaderPicassoImpl(context, tracker)
    /**
     * Names the manager itself, not the active backend.
     */
    private val loaderName = "LoaderManager"

    override fun getLoaderName() = loaderName

    /**
     * Returns the active backend's listener, so a listener obtained before a switch still belongs
     * to the replaced backend.
     */
    override fun getOptimizedScrollListener(): RecyclerView.OnScrollListener? {
        return imageLoader.getOptimizedScrollListener()
    }

    override fun loadImageWithCache(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: String,
        into: ImageView,
        hardware: Boolean
    ) {
        imageLoader.loadImageWithCache(cacheFileNamingStrategy, from, into, hardware)
    }

    /**
     * Default values for hardware come from the interface, because Kotlin overrides inherit
     * defaults and cannot redeclare them.
     */
    override fun loadUrl(url: String, where: ImageView, hardware: Boolean) {
        imageLoader.loadUrl(url, where, hardware)
    }

    override fun loadUrl(url: String, where: ImageLoaderTarget, hardware: Boolean): Any? {
        return imageLoader.loadUrl(url, where, hardware)
    }

    override fun loadUrlResize(url: String, where: ImageView, width: Int, height: Int, hardware: Boolean) {
        imageLoader.loadUrlResize(url, where, width, height, hardware)
    }

    override fun loadUrlResize(url: String, where: ImageLoaderTarget, width: Int, height: Int, hardware: Boolean): Any? {
        return imageLoader.loadUrlResize(url, where, width, height, hardware)
    }

    override fun loadResource(resourceId: Int, where: ImageView) {
        imageLoader.loadResource(resourceId, where)
    }

    override fun loadResource(resourceId: Int, where: ImageLoaderTarget): Any? {
        return imageLoader.loadResource(resourceId, where)
    }

    override fun getBitmap(url: String, hardware: Boolean): Bitmap {
        return imageLoader.getBitmap(url, hardware)
    }

    override fun getBitmap(url: String, transformation: ImageLoaderTransformation, hardware: Boolean): Bitmap {
        return imageLoader.getBitmap(url, transformation, hardware)
    }

    override fun loadUrl(
        url: String,
        where: ImageView,
        placeholderDrawable: Drawable?,
        hardware: Boolean
    ) {
        imageLoader.loadUrl(url, where, placeholderDrawable, hardware)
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
        imageLoader.loadUrl(url, where, placeholderDrawable, tag, priority, fitAndCenterInside, callback, hardware)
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
        imageLoader.loadUrl(url, where, placeholderDrawable, tag, priority, fitAndCenterInside, onSuccess, onError, hardware)
    }

    /**
     * Each branch returns early when the requested backend is already active, so a repeated call
     * keeps the current instance and its state. Otherwise the old backend is cleaned up, the
     * tracker is told of the new loader, and a fresh instance is built. Example: with Picasso
     * active, switchLoader(Glide) cleans up Picasso, reports Glide and installs a new Glide
     * loader; calling switchLoader(Glide) again stops at the is-check.
     */
    override fun switchLoader(loader: ImageLoaderManager.Loader) {
        when (loader) {
            ImageLoaderManager.Loader.Picasso -> {
                if (imageLoader is ImageLoaderPicassoImpl) return
                imageLoader.cleanup()
                tracker.setLoader(ImageLoaderManager.Loader.Picasso)
                imageLoader = ImageLoaderPicassoImpl(context, tracker)
                Hipster.d("ImageLoader switched to Picasso")
            }
            ImageLoaderManager.Loader.Glide -> {
                if (imageLoader is ImageLoaderGlideImpl) return
                imageLoader.cleanup()
                tracker.setLoader(ImageLoaderManager.Loader.Glide)
                imageLoader = ImageLoaderGlideImpl(context, tracker)
                Hipster.d("ImageLoader switched to Glide")
            }
            ImageLoaderManager.Loader.Coil -> {
                if (imageLoader is ImageLoaderCoilImpl) return
                imageLoader.cleanup()
                tracker.setLoader(ImageLoaderManager.Loader.Coil)
                imageLoader = ImageLoaderCoilImpl(context, tracker)
                Hipster.d("ImageLoader switched to Coil")
            }
        }
    }

    /**
     * Leaves the active backend untouched; backends are cleaned up in switchLoader when they are
     * replaced.
     */
    override fun cleanup() {
        // Do nothing
    }
}
