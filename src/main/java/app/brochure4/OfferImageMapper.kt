/*
 * Maps an image DTO to a scalable AdImage parsed from its URL.
 */
package app.brochure4

import app.brochure9.AdImage

fun ImageDto.toImageModel(): AdImage = AdImage.Scalable.parse(url)
