/*
 * Turns a topic shelf into a feed item keyed by its details id, carrying the tracking the caller
 * supplies.
 */
package app.vallevan

import app.brochure9.FeedItem
import app.brochure9.TopicShelfId
import app.tracking.model.ExternalTracking

internal fun TopicShelfDto.toTopicShelfItem(externalTracking: ExternalTracking): FeedItem.TopicShelfItem {
    return FeedItem.TopicShelfItem(TopicShelfId(details.id), externalTracking)
}
