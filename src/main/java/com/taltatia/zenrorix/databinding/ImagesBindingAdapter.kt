/*
 * Binding helpers that load images into an ImageView through the injected ImageLoader. Most of
 * them clear the drawable on null or empty input instead of calling the loader, so a reused view
 * does not keep showing an earlier image. Plain URL loads go through loadImageInner, and callers
 * differ only in the hardware flag they pass. The shopping-list path uses a cached load with its
 * own file naming. Only the String overload of loadImage carries a BindingAdapter annotation.
 */
package com.taltatia.zenrorix.databinding

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.taltatia.api.destinations.data.model.ScreenImageNetworkModel
import app.util.ResourceUtils
import com.taltatia.images.ImageLoader
import com.taltatia.images.progressive.loadImage
import com.taltatia.images.view.model.ImageModel
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ImageCacheFileNamingStrategy

class ImagesBindingAdapter(val imageLoader: ImageLoader) {

    private fun loadImageInner(imageView: ImageView, imageUrl: String?, hardware: Boolean) {
        if (imageUrl.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            return
        }

        // The hardware flag is passed on to the loader as it is.
        imageLoader.loadUrl(url = imageUrl, where = imageView, hardware = hardware)
    }

    fun loadImage(imageView: ImageView, imageModel: ImageModel?) {
        if (imageModel == null) {
            imageView.setImageDrawable(null)
            return
        }
        imageLoader.loadImage(imageModel, imageView, false)
    }

    fun loadImageForShoppingList(imageView: ImageView, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            return
        }
        // Unlike the other URL paths, this one loads through a cache whose files are named by
        // ImageCacheFileNamingStrategy, and it always sets hardware to true.
        imageLoader.loadImageWithCache(
            cacheFileNamingStrategy = ImageCacheFileNamingStrategy,
            from = imageUrl,
            into = imageView,
            hardware = true
        )
    }

    fun loadImageHardware(imageView: ImageView, imageUrl: String?) {
        loadImageInner(imageView, imageUrl, true)
    }

    fun loadScreenImage(imageView: ImageView, images: ScreenImageNetworkModel?) {
        // A null model returns early and leaves whatever the view already shows.
        if (images == null) return

        val context = imageView.context
        val isSmartphone = !ResourceUtils.isTablet(context.resources)
        val isLandscape = imageView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The image is picked by device size and then by orientation, so a phone in landscape gets
        // images.small.landscape and a tablet in portrait gets images.large.portrait.
        val url = if (isSmartphone) {
            if (isLandscape) images.small.landscape else images.small.portrait
        } else {
            if (isLandscape) images.large.landscape else images.large.portrait
        }
        imageLoader.loadUrl(url = url, where = imageView)
    }

    fun setIcon(imageView: ImageView, @DrawableRes iconResourceId: Int?) {
        // A resource id of 0 is handled like null. Either one sets the view to GONE, so it takes
        // no layout space.
        if (iconResourceId != null && iconResourceId != 0) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(iconResourceId)
        } else {
            imageView.visibility = View.GONE
        }
    }

    fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    @BindingAdapter("app:image")
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        loadImageInner(imageView = imageView, imageUrl = imageUrl, hardware = false)
    }
}
