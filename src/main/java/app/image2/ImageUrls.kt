/*
 * Turns ad images into loadable URLs by image kind, and reads a width back out of a URL's imwidth
 * parameter.
 */
package app.image2

import app.brochure9.AdImage
import app.imageurl.ImageSize as ImagePolicy
import app.imageurl.ImageWidths.buildPolicyQuery
import app.imageurl.UrlAppender.appendParams

private val WIDTH_REGEX by lazy { "imwidth=([0-9]+)".toRegex() }

/**
 * Uses the first imwidth match, e.g. "x?imwidth=320" gives 320; gives null if absent or too large
 * for Int.
 */
fun String.parseWidth(): Int? {
    return WIDTH_REGEX
        .find(this)
        ?.groupValues
        ?.mapNotNull { it.toIntOrNull() }
        ?.firstOrNull()
}

internal fun AdImage.buildImageUrl(width: Int, imagePolicy: ImagePolicy): String? {
    return when (this) {
        is AdImage.Resource -> null
        is AdImage.Static -> url
        is AdImage.Scalable -> baseUrl.appendParams(
            imagePolicy.buildPolicyQuery(width)
        )
        is AdImage.Mipmap -> {
            // Smallest image at least as wide as requested, else the widest one
            val sorted = images.sortedBy { it.width }
            // With widths 100, 300 and 600, a request for 250 picks 300 and a request for 800
            // picks 600.
            val img = sorted.firstOrNull { it.width >= width }
                ?: sorted.last()

            img.url.appendParams("imformat=chrome")
        }
    }
}
