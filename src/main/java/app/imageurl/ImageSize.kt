/*
 * Size categories that ImageWidths maps to widths and policy names.
 */
package app.imageurl

enum class ImageSize {
    SMALL,
    THUMBNAIL,
    FULLSCREEN,
    MARKER,
    MARKER_WITH_OFFER,
    MARKER_WITH_OFFER_FR,
    LOGO,
    LOGO_WITH_OFFER,
    LOGO_WITH_OFFER_FR,
}
