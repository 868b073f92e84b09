/*
 * Maps each image size category to a list of candidate widths and an image policy name, and turns
 * a requested pixel width into a query string. ImageUrlRewriter calls classifyRatio, then
 * buildPolicyQuery, which picks a width through widthsFor and pickWidth. The extension functions
 * are members of this object, so callers must bring it into scope, as ImageUrlRewriter does with
 * with(ImageWidths).
 */
package app.imageurl

/**
 * Contains utilities for calculating the image widths for different sizes.
 */
object ImageWidths {
    /**
     * Each width list must stay in ascending order, because pickWidth takes the first entry that
     * is at least as large as the request.
     */
    private val smallWidths = intArrayOf(
        1 * 72,
        2 * 80,
        3 * 80,
        4 * 80,
        6 * 80
    )

    private val logoWidths = intArrayOf(
        4 * 32
    )

    private val markerWidths = intArrayOf(
        4 * 24 - 2
    )

    private val thumbnailWidths = intArrayOf(
        1 * 6,
        2 * 80,
        3 * 80,
        4 * 80,
        6 * 80,
        8 * 80,
        9 * 80,
        12 * 80,
        1080
    )

    private val fullscreenWidths = intArrayOf(
        1 * 480,
        2 * 480,
        1080,
        3 * 430,
        3 * 480,
        3 * 520,
        1080 * 2,
        2560,
        2800,
        3200
    )

    fun ImageSize.widthsFor(): IntArray =
        when (this) {
            ImageSize.SMALL -> smallWidths
            ImageSize.THUMBNAIL -> thumbnailWidths
            ImageSize.FULLSCREEN -> fullscreenWidths
            ImageSize.MARKER -> markerWidths
            ImageSize.MARKER_WITH_OFFER -> markerWidths
            ImageSize.MARKER_WITH_OFFER_FR -> markerWidths
            ImageSize.LOGO -> logoWidths
            ImageSize.LOGO_WITH_OFFER -> logoWidths
            ImageSize.LOGO_WITH_OFFER_FR -> logoWidths
        }

    /**
     * Example: THUMBNAIL with a request of 540 gives 640, the first thumbnail width of at least
     * 540. A request above every entry, such as 4000 for FULLSCREEN, falls back to the last width,
     * 3200. Marker and logo sizes always yield 94 and 128.
     */
    fun ImageSize.pickWidth(desiredWidthPx: Int): Int {
        val possible = this.widthsFor()
        return possible.firstOrNull { it >= desiredWidthPx } ?: possible.last()
    }

    /**
     * Classifies the required width relative to the fullscreen width.
     */
    fun classifyRatio(ratio: Double): ImageSize =
        when {
            // A NaN ratio fails both tests and yields THUMBNAIL.
            ratio >= (2.0 / 3) -> ImageSize.FULLSCREEN
            ratio < (1.0 / 4) -> ImageSize.SMALL
            else -> ImageSize.THUMBNAIL
        }

    fun ImageSize.policyName(): String =
        when (this) {
            ImageSize.SMALL -> "mobile-small"
            ImageSize.THUMBNAIL -> "mobile-thumb"
            ImageSize.FULLSCREEN -> "mobile-fullscreen"
            ImageSize.MARKER -> "marker_94x138"
            ImageSize.MARKER_WITH_OFFER -> "marker_94x138-pub"
            ImageSize.MARKER_WITH_OFFER_FR -> "marker_94x138-pub-fr"
            ImageSize.LOGO -> "128x128"
            ImageSize.LOGO_WITH_OFFER -> "128x128-pub"
            ImageSize.LOGO_WITH_OFFER_FR -> "128x128-pub-fr"
        }

    /**
     * Builds a policy query to be placed into full image URLs.
     *
     * @param widthPx the actual width (in pixel) needed.
     */
    fun ImageSize.buildPolicyQuery(widthPx: Int): String {
        val selectedWidth = this.pickWidth(widthPx)
        return "impolicy=${this.policyName()}&imwidth=${selectedWidth}&imformat=chrome"
    }
}
