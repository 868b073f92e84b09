package app.brochure4

import app.brochure9.AdImage
import app.brochure9.OrientationImage

/**
 * Within one variant, the portrait image comes from baseUrl and the landscape one from url.
 */
internal fun ImageVariantDto.toImageVariant() = OrientationImage(
    portrait = AdImage.Scalable.parse(baseUrl),
    landscape = AdImage.Scalable.parse(url),
)
