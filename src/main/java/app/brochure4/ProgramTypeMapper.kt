/*
 * Turns media into a scalable AdImage by passing its url to AdImage.Scalable.parse.
 */
package app.brochure4

import app.brochure2.MediaDto
import app.brochure9.AdImage

fun MediaDto.toDomain() = AdImage.Scalable.parse(url)
