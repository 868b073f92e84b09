/*
 * Builds a domain publisher from a suggested one, picking rectangle and square logos from its
 * images, with an empty placeholder when none fits.
 */
package app.brochure.search2

import app.brochure2.toImage as toAdImage
import app.brochure9.AdImage
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.di.Placeholders

internal fun SuggestedPublisherDto.toSuggestedPublisher(): Publisher {
    // Leaves out the small preview sizes; the square sizes serve as logos.
    val presets = publisherImages.filter { it.size != "47x69" && it.size != "94x138" }
    // Keeps list order, so the first square size listed wins, e.g. [128x128, 64x64] gives 128x128.
    val logos = presets.filter { it.size == "64x64" || it.size == "128x128" }
    // rectangleLogo takes the first remaining image of any size, e.g. [200x300, 64x64] gives
    // 200x300.
    return Publisher(
        id = PublisherId(id),
        rectangleLogo = (presets + logos).firstOrNull()?.toAdImage() ?: AdImage.Resource(Placeholders.EMPTY),
        squareLogo = logos.firstOrNull()?.toAdImage() ?: AdImage.Resource(Placeholders.EMPTY),
        name = name,
        type = type
    )
}
