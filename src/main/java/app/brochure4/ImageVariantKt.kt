package app.brochure4

import app.brochure9.AdImage
import app.brochure4.ImageVariant

/**
 * Within one variant, the small image comes from baseUrl and the large one from url.
 */
internal fun ImageVariantDto.toImageVariant() = ImageVariant(
    small = AdImage.Scalable.parse(baseUrl),
    large = AdImage.Scalable.parse(url),
)
