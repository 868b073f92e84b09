/*
 * Builds a Publisher from a plain PublisherDto, using the placeholder for both logos.
 */
package app.brochure4

import app.brochure2.PublisherDto
import app.brochure9.AdImage
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.di.Placeholders

fun PublisherDto.toFallbackPublisher() : Publisher =
    Placeholders.placeholder.run {
        Publisher(
            id = PublisherId(id),
            squareLogo = AdImage.Resource(this),
            rectangleLogo = AdImage.Resource(this),
            name = name,
            type = type,
        )
    }
