package api.results

import app.brochure9.BrochureItem
import app.brochure9.TopicShelfDetails

/**
 * A topic shelf: the topic's campaign details and its brochures and offers, in the order of the
 * response.
 */
data class TopicShelfResult(
    val topic: TopicShelfDetails,
    val items: List<BrochureItem>,
)
