/*
 * Loads an AdImage into a TaltatiaImageView through ImageLoader extensions, choosing one of three
 * paths. Resource images go straight to loadResourceInto. Views with the blurred flag first
 * prefetch a thumbnail to use as their background, then load normally whether the prefetch
 * succeeds or fails. Other images load normally at once. The normal path builds a list of
 * ProgressiveSteps sized to the view, optionally led by a quarter-width preview.
 * loadImagesRecursively then walks that list one URL at a time, moving on from each step's success
 * or failure callback.
 */
package app.image.loader

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.brochure9.AdImage
import app.image2.FLAG_ONE as blurred
import app.image2.FLAG_TWO as progressive
import app.image2.buildImageUrl
import app.image2.hasFlag
import app.imageurl.ImageSize
import com.taltatia.images.view.TaltatiaImageView
import image.loader.ImageCallback
import image.loader.ImageLoader
import image.loader.ImageTags

internal fun ImageLoader.loadImage(
    image: AdImage,
    where: TaltatiaImageView,
    hardware: Boolean,
) {
    if (image is AdImage.Resource) {
        loadResourceInto(image.resourceId, where)
        return
    }
    if (where.modifier.hasFlag(blurred)) {
        where.clear()
        // Asks for a 6-pixel-wide thumbnail; a null URL ends the call here, so the full image is
        // not loaded either.
        val thumbnailUrl = image.buildImageUrl(6, ImageSize.THUMBNAIL) ?: return
        // The pending request is kept under ImageTags.imageTag, and each callback clears that tag
        // before starting the full load.
        val request =
            prefetch(
                thumbnailUrl,
                object : ImageCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        where.setTag(ImageTags.imageTag, null)
                        where.background = BitmapDrawable(where.resources, bitmap)
                        loadImageWithoutBlur(image, where, hardware)
                    }

                    override fun onBitmapFailed(
                        e: Exception,
                        errorDrawable: Drawable?,
                    ) {
                        where.setTag(ImageTags.imageTag, null)
                        // A failed thumbnail still leads to the full image, only without the
                        // background.
                        loadImageWithoutBlur(image, where, hardware)
                    }
                },
                hardware,
            )
        where.setTag(ImageTags.imageTag, request)
        return
    }
    loadImageWithoutBlur(image, where, hardware)
}

private fun ImageLoader.loadImageWithoutBlur(
    image: AdImage,
    where: TaltatiaImageView,
    hardware: Boolean,
) {
    // Prefers the measured width and falls back to the laid-out width when measurement is not
    // positive; if both are zero, 0 is passed to buildImageUrl.
    val size = where.measuredWidth.takeIf { it > 0 } ?: where.width
    val doubleThumbnail = where.modifier.hasFlag(progressive)
    val imageUrl = image.buildImageUrl(size, where.imagePolicy) ?: return
    val steps = mutableListOf<ProgressiveStep>().apply {
        add(
            ProgressiveStep(
                url = imageUrl,
                after = { loadedView ->
                    if (loadedView.width != size) {
                        // View size has changed while image was loading, load again
                        image.buildImageUrl(loadedView.width, where.imagePolicy)?.let { resizedUrl ->
                            where.setLoadingUrl(resizedUrl)
                            // This reload runs outside the step list with hardware forced to
                            // false, so no further steps or after hooks follow it.
                            loadUrlIntoView(
                                resizedUrl,
                                where,
                                hardware = false,
                            )
                        }
                    }
                },
            ),
        )
        // Inserted at index 0 so the preview loads before the full image, for example a 200-wide
        // preview for an 800-wide view. A null preview URL makes the return leave the whole
        // function, so neither step is loaded.
        if (doubleThumbnail) {
            add(
                0,
                ProgressiveStep(
                    url = image.buildImageUrl(size / 4, where.imagePolicy) ?: return,
                ),
            )
        }
    }
    loadImagesRecursively(steps, where = where, hardware = hardware)
}

/**
 * index must lie within steps, so an empty list throws. The view's current drawable is passed only
 * for steps after the first, and null is passed for the first.
 */
internal fun ImageLoader.loadImagesRecursively(
    steps: List<ProgressiveStep>,
    index: Int = 0,
    where: ImageView,
    hardware: Boolean = false,
) {
    steps[index].before?.invoke(where)
    loadUrlIntoView(
        steps[index].url,
        where,
        where.drawable.takeIf { index > 0 },
        null,
        { onStepLoaded(steps, index, where, this, hardware) },
        { t -> onStepFailed(index, steps, this, where, hardware, t) },
        hardware,
    )
}

private fun onStepLoaded(
    steps: List<ProgressiveStep>,
    i: Int,
    where: ImageView,
    imageLoader: ImageLoader,
    hardware: Boolean,
) {
    // The after hook runs before the next step is started.
    steps[i].after?.invoke(where)
    val next = i + 1
    if (next < steps.size) {
        imageLoader.loadImagesRecursively(steps, next, where, hardware)
    }
}

private fun onStepFailed(
    i: Int,
    steps: List<ProgressiveStep>,
    imageLoader: ImageLoader,
    where: ImageView,
    hardware: Boolean,
    t: Throwable,
) {
    // A failed step skips its after hook but still continues, so one bad URL does not stop the
    // chain; after the last step the chain just ends.
    val next = i + 1
    if (next < steps.size) {
        imageLoader.loadImagesRecursively(steps, next, where, hardware)
    }
}
