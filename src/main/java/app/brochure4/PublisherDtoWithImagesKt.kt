/*
 * Builds a Publisher and picks logos by size label, using the placeholder resource when no size
 * matches.
 */
package app.brochure4

import app.brochure2.toImage
import app.brochure9.AdImage
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.di.Placeholders

/**
 * With sizes [47x69, 300x400, 64x64], the square logo is 64x64 and the rectangle logo is 300x400.
 */
internal fun PublisherDtoWithImages.toPublisher() = images.let { allImages ->
    val fullSizeImages = allImages.filter {
        it.size != "47x69" && it.size != "94x138"
    }
    val squaredImages = allImages.filter {
        it.size == "64x64" || it.size == "128x128"
    }
    // The rectangle logo is the first image in API order whose size is neither 47x69 nor 94x138.
    val convertedImages = fullSizeImages + squaredImages
    Publisher(
        id = PublisherId(id),
        squareLogo = if (squaredImages.isNotEmpty()) squaredImages.first().toImage() else AdImage.Resource(Placeholders.placeholder),
        rectangleLogo = if (convertedImages.isNotEmpty()) convertedImages.first().toImage() else AdImage.Resource(Placeholders.placeholder),
        name = name,
        type = type,
        )
}
