package onboarding

import app.publisher.item.SuggestedPublisherItem

/**
 * The publishers suggested on the favorites page of the tour.
 */
data class SuggestedPublishers(
    val publishers: List<SuggestedPublisherItem>,
)
