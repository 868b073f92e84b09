/*
 * Turns a product image dto into a scalable image.
 */
package app.brochure4

import app.brochure9.AdImage

internal fun ImageDto.toImage() = AdImage.Scalable.parse(url)
