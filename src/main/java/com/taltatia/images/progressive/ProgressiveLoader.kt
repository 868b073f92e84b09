/*
 * Loads an image into an ImageView in stages. When the model's modifier has BlurBackground, the
 * URL from getUrl(6, false) is loaded first and set as the view's background, and the main load
 * then runs whether that load succeeded or failed. The main load builds a list of ProgressiveStep,
 * optionally headed by a quarter-width image, and loadImagesRecursively starts each step from the
 * callback of the step before it.
 */
package com.taltatia.images.progressive

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.taltatia.images.ImageLoader
import com.taltatia.images.ImageLoaderCallback
import com.taltatia.images.ImageLoaderTarget
import com.taltatia.images.R
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.images.view.model.ImageModel
import com.taltatia.images.view.model.BlurBackground
import com.taltatia.images.view.model.getUrl
import com.taltatia.images.view.model.has
import com.taltatia.images.view.model.ProgressiveLoading

/**
 * Loads a String Url into an ImageView progressively.
 * When the model asks for a blurred background, a tiny version of the image is
 * loaded first and set as the view's background.
 */
fun ImageLoader.loadImage(
    imageModel: ImageModel,
    where: ImageView,
    hardware: Boolean = false
) {
    if (imageModel.modifier has BlurBackground) {
        where.apply {
            // A TaltatiaImageView is reset through its own clear(); other views get background and
            // drawable set to null, so no previous image shows while the blur loads.
            if (where is TaltatiaImageView) {
                where.clear()
            } else {
                background = null
                setImageDrawable(null)
            }
        }

        // The returned target is stored under R.id.tag_target_callback below, and both callbacks
        // set that tag back to null before moving on to the full image.
        val target = this.loadUrl(
            imageModel.getUrl(6, false),
                object : ImageLoaderTarget {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        where.setTag(R.id.tag_target_callback, null)
                        where.background = BitmapDrawable(where.resources, bitmap)
                        loadImageWithoutBlur(imageModel, where, hardware)
                    }

                    // A failed blur load does not stop the main image; the main image is loaded
                    // exactly as after a success, only without a background.
                    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                        where.setTag(R.id.tag_target_callback, null)
                        loadImageWithoutBlur(imageModel, where, hardware)
                    }
                    override fun onPrepareLoad(preloadDrawable: Drawable?) { }
                },
            hardware = hardware
        )

        where.setTag(R.id.tag_target_callback, target)
    } else {
        loadImageWithoutBlur(imageModel, where, hardware)
    }
}

private fun ImageLoader.loadImageWithoutBlur(
    imageModel: ImageModel,
    where: ImageView,
    hardware: Boolean = false
){
    // Width is read once here; if the view has another width when the final step succeeds, its
    // after callback loads a URL for the new width, e.g. 720 captured and 1080 measured.
    val width = where.width
    val fastLoad = imageModel.modifier has ProgressiveLoading

    val steps = mutableListOf(
        ProgressiveStep(
            url = imageModel.getUrl(width = width),
            after = {
                // Reload when the view's width changed since the load started
                if (it.width != width) {
                    loadUrl(
                        imageModel.getUrl(width = it.width),
                        where,
                        false
                    )
                }
            }
        )
    )

    // With ProgressiveLoading a quarter-width step goes first, e.g. width 800 loads a 200 wide URL
    // and then the 800 one.
    if (fastLoad) {
        steps.add(
            index = 0,
            element = ProgressiveStep(
                url = imageModel.getUrl(width = width / 4)
            )
        )
    }

    loadImagesRecursively(steps, index = 0, where, hardware)
}

/**
 * Loads the urls of the given steps one after another into [where].
 * The next step starts once the current one succeeded or failed; from the
 * second step on, the view's current drawable is kept as placeholder.
 */
fun ImageLoader.loadImagesRecursively(
    steps: List<ProgressiveStep>,
    index: Int = 0,
    where: ImageView,
    hardware: Boolean = false
) {
    // Index must lie within steps, so an empty list throws here; before runs ahead of the load,
    // after only on success.
    steps[index].before?.invoke(where)
    // From the second step on, the drawable already shown is passed as placeholder, so the smaller
    // image stays visible until the larger one arrives.
    loadUrl(
        steps[index].url,
        where,
        if (index > 0) where.drawable else null,
        null,
        null,
        null,
        object : ImageLoaderCallback {
            override fun onSuccess() {
                steps[index].after?.invoke(where)
                if (index + 1 < steps.size) {
                    loadImagesRecursively(
                        steps,
                        index = index + 1,
                        where = where,
                        hardware = hardware
                    )
                }
            }
            // An error skips the failed step's after and moves on, so a failed preview still leads
            // to the full image; a failure of the last step ends the chain.
            override fun onError(e: Throwable) {
                if (index + 1 < steps.size) {
                    loadImagesRecursively(
                        steps,
                        index = index + 1,
                        where = where,
                        hardware = hardware
                    )
                }
            }
        },
        hardware
    )
}
