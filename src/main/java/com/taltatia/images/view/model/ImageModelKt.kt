package com.taltatia.images.view.model

import android.content.res.Resources
import com.taltatia.images.scaling.ScreenDensity
import com.taltatia.images.scaling.getNearestDimension
import com.taltatia.images.scaling.getPolicyName
import com.taltatia.images.scaling.getWidthDp
import com.taltatia.images.scaling.toPixels
import com.taltatia.model.Image
import java.net.URI

/**
 * Each flag is its own bit, so modifiers can be combined with plus and tested with has.
 */
private const val FLAG_BLUR_BACKGROUND = 1

private const val FLAG_PROGRESSIVE = 1 shl 1

val None = ImageModifier(0)

val BlurBackground = ImageModifier(FLAG_BLUR_BACKGROUND)

val ProgressiveLoading = ImageModifier(FLAG_PROGRESSIVE)

/**
 * Get the underlying URL that is used to define the [ImageModel], this is the final URL for [ImageModel.StaticImageModel],
 * the base URL for [ImageModel.ScalableImageModel], and any of the URLs for [ImageModel.MipmapImageModel]
 */
val ImageModel.baseUrl: String
    get() = when (this) {
        is ImageModel.StaticImageModel -> url
        is ImageModel.ScalableImageModel -> baseUrl
        is ImageModel.MipmapImageModel -> images.first().url
    }

/**
 * For an [ImageModel.ScalableImageModel] get the url for an image that fits the requested width,
 * if [nearest] is true, then get the nearest dimension from the defined dimensions of the [ImageModel.ScalableImageModel.imagePolicy]
 * For an [ImageModel.StaticImageModel] just return the url as is.
 * For an [ImageModel.MipmapImageModel] get the closest image that fits the requested width.
 */
fun ImageModel.getUrl(width: Int, nearest: Boolean = true): String {

    return when (this) {
        is ImageModel.StaticImageModel -> url
        is ImageModel.ScalableImageModel -> {
            // Throws URISyntaxException when baseUrl is not a valid URI.
            val baseUri = URI(baseUrl)
            // With nearest, the width is snapped to one of the policy's dimensions. Otherwise it
            // is sent as requested.
            val newWidth = if (nearest) imagePolicy.getNearestDimension(width) else width
            val queryPart =
                "impolicy=${imagePolicy.getPolicyName()}&imwidth=$newWidth&imformat=chrome"

            if (baseUri.rawQuery.isNullOrEmpty()) {
                "${baseUri.scheme}://${baseUri.rawAuthority}${baseUri.rawPath}?$queryPart"
            } else {
                "${baseUri.scheme}://${baseUri.rawAuthority}${baseUri.rawPath}?${baseUri.rawQuery}&$queryPart"
            }
        }
        is ImageModel.MipmapImageModel -> {
            // Picks the smallest image at least width wide, else the widest. With widths 200, 400
            // and 800, a width of 500 gives 800, 100 gives 200, and 1000 gives 800.
            images
                .sortedBy { it.width }
                .filter { it.width >= width }
                .firstOrNull()
                ?.url
                ?: images.sortedBy { it.width }.last().url
        }
    }

}

/**
 * True only when every bit of modifier is set, so has(None) is always true.
 */
infix fun ImageModifier.has(modifier: ImageModifier) = this.flags and modifier.flags == modifier.flags

operator fun ImageModifier.plus(other: ImageModifier) = ImageModifier(this.flags or other.flags)

/**
 * For an [ImageModel.ScalableImageModel] get the url for an image that fits the screen width,
 * For an [ImageModel.StaticImageModel] just return the url as is.
 * For an [ImageModel.MipmapImageModel] get the closest image that fits the screen width.
 */
fun ImageModel.getUrl(resources: Resources): String {

    return when (this) {
        is ImageModel.StaticImageModel -> url
        is ImageModel.ScalableImageModel -> {
            // A policy width of 0 means the full screen width in pixels. Otherwise its dp width is
            // converted for the screen density. Neither result is snapped to a policy dimension.
            val newWidth = if (imagePolicy.getWidthDp() == 0)
                resources.displayMetrics.widthPixels
            else
                imagePolicy.getWidthDp().toPixels(ScreenDensity.fromDpi(resources.displayMetrics.densityDpi))

            val baseUri = URI(baseUrl)
            val queryPart =
                "impolicy=${imagePolicy.getPolicyName()}&imwidth=$newWidth&imformat=chrome"

            if (baseUri.rawQuery.isNullOrEmpty()) {
                "${baseUri.scheme}://${baseUri.rawAuthority}${baseUri.rawPath}?$queryPart"
            } else {
                "${baseUri.scheme}://${baseUri.rawAuthority}${baseUri.rawPath}?${baseUri.rawQuery}&$queryPart"
            }
        }
        is ImageModel.MipmapImageModel -> {
            // Compares against the screen width in pixels, using the same pick rule as the width
            // overload.
            val width = resources.displayMetrics.widthPixels
            images
                .sortedBy { it.width }
                .filter { it.width >= width }
                .firstOrNull()
                ?.url
                ?: images.sortedBy { it.width }.last().url
        }
    }

}
