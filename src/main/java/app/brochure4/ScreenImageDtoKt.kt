/*
 * Converts both size variants of a screen image.
 */
package app.brochure4

import app.brochure9.ScreenImage

internal fun ScreenImageDto.toScreenImages() = ScreenImage(
    small = small.toImageVariant(),
    large = large.toImageVariant(),
)
