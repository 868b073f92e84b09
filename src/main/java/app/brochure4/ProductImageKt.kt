package app.brochure4

import app.brochure9.AdImage

/**
 * The image url is parsed into a scalable ad image.
 */
internal fun ProductImageDto.toImage() = AdImage.Scalable.parse(url)
