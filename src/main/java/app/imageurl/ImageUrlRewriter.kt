package app.imageurl

/**
 * Rewrites original image URLs for usage in mobile contexts using image policies.
 *
 * @param fullscreenWidth the fullscreen width in pixel.
 */
class ImageUrlRewriter(
    private val fullscreenWidth: Int,
) {
    /**
     * The ratio to fullscreenWidth chooses the size class, and desiredWidthPx then chooses the
     * width within that class.
     */
    fun rewriteUrl(originalUrl: String, desiredWidthPx: Int): String {
        val query = with(ImageWidths) {
            classifyRatio(desiredWidthPx.toDouble() / fullscreenWidth)
                .buildPolicyQuery(desiredWidthPx)
        }
        with(UrlAppender) {
            return originalUrl.appendParams(query)
        }
    }
}
