package app.brochure4

import app.brochure9.AdImage

/**
 * Only baseUrl is passed to AdImage.Scalable.create.
 */
fun BrochureImage.toDomain() = AdImage.Scalable.create(baseUrl)
