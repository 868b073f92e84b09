package brochure

import app.brochure9.AdImage

/**
 * The brochure that follows the open one: the publisher's logo shown at the end of the pages, and
 * its name (the url of its content item).
 */
data class BrochureReference(
    val publisherLogo: AdImage,
    val url: String,
)
