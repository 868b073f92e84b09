/*
 * Builds a publisher suggestion from a suggested-publisher record by wrapping its id in
 * PublisherId.
 */
package app.brochure2

import app.brochure.search2.SuggestedPublisherDto
import app.brochure9.PublisherId
import app.brochure9.PublisherSuggestion

internal fun SuggestedPublisherDto.toStore(): PublisherSuggestion {
    return PublisherSuggestion(PublisherId(id), name, type)
}
