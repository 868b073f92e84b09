/*
 * Maps a publisher to its domain form, choosing a rectangle logo and a square logo from its images
 * and falling back to the default placeholder for each.
 */
package app.brochure2

import app.brochure9.AdImage
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.di.Placeholders

fun PublisherDto.toPublisher(): Publisher {
    val filteredImages = images
        .filter { it.size != "47x69" && it.size != "94x138" }

    val squareImages = filteredImages.filter { it.size == "64x64" || it.size == "128x128" }

    // The rectangle logo is the first image left after the 47x69 and 94x138 sizes are dropped,
    // e.g. [94x138, 300x100] picks 300x100.
    val logo = (filteredImages + squareImages).firstOrNull()?.toImage()
        ?: AdImage.Resource(Placeholders.DEFAULT_IMAGE)

    val scalableSquareLogo = squareImages.firstOrNull()?.toImage()
        ?: AdImage.Resource(Placeholders.DEFAULT_IMAGE)

    return Publisher(
        id = PublisherId(this.id),
        rectangleLogo = logo,
        squareLogo = scalableSquareLogo,
        name = this.name,
        type = this.type
    )
}
