package app.brochure4

import app.brochure9.AdImage
import app.brochure9.Publisher
import app.brochure9.PublisherId
import di.Placeholders

/**
 * Builds a publisher without usable images. Both logo slots share the placeholder resource.
 */
fun PublisherDto.toFallbackPublisher() : Publisher =
    Placeholders.placeholder.run {
        Publisher(
            id = PublisherId(id),
            logoSquared = AdImage.Resource(this),
            logo = AdImage.Resource(this),
            name = name,
            type = type,
        )
    }
