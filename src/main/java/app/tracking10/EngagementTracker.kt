package app.tracking10

import com.taltatia.tracking.kraken.snippets.AdSnippet
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName
import kraken.event.EventSnippet
import kraken.event.KrakenEvent

/**
 * Fills in the instance of the ad snippet of engagement events with the UUID of the matching
 * impression event, and sets the instance of impression events to their own UUID.
 */
class EngagementTracker {
    // keys are contentIds, values are instance information (UUID of impression)
    private val brochureInstanceIds = mutableMapOf<String, String>()
    private val offerInstanceIds = mutableMapOf<String, String>()

    /**
     * Null if there is no snippet named "ad", or if the first such snippet is not an AdSnippet.
     */
    private fun List<EventSnippet>.findAdSnippet() = find { it.snippetName == "ad" } as? AdSnippet

    private fun List<EventSnippet>.findBrochureEngagementDetails() =
        find { it.snippetName == "brochure_engagement_details" } as? BrochureEngagementDetailsSnippet

    private fun List<EventSnippet>.findContentEngagement() = find { it.snippetName == "content_engagement" } as? ContentEngagementSnippet

    private fun MutableList<EventSnippet>.replaceAdSnippet(
        adSnippet: AdSnippet?,
        instance: String?,
    ) {
        // Without an ad snippet the event is left unchanged. The copy is appended, so the ad
        // snippet moves to the end of the list.
        if (adSnippet != null) {
            remove(adSnippet)
            add(adSnippet.copy(instance = instance))
        }
    }

    private fun handleBrochureEngagement(event: KrakenEvent) {
        val snippets = event.snippets
        val adSnippet = snippets.findAdSnippet()

        // first look up the brochure ID of the engagement details snippet,
        // then fall back to the offer ID of the custom attributes
        val engagementSnippet = snippets.findBrochureEngagementDetails()
        // Null when no impression was recorded for either ID, and the ad snippet then gets a null
        // instance.
        val instance =
            brochureInstanceIds[engagementSnippet?.getBrochureId()]
                ?: offerInstanceIds[event.customAttributes.entries.find { it.key == "offerId" }?.value]

        // replace the ad snippet with a new one containing the correct instance
        snippets.replaceAdSnippet(adSnippet, instance)
    }

    private fun handleBrochureImpression(event: KrakenEvent) {
        val eventUuid = event.uuid
        val snippets = event.snippets
        val contentEngagementSnippet = snippets.findContentEngagement()

        // A later impression with the same contentId overwrites the earlier UUID, and entries are
        // never removed.
        contentEngagementSnippet?.contentId?.let { brochureInstanceIds[it] = eventUuid }

        // impressions use their own UUID as instance
        val adSnippet = snippets.findAdSnippet()
        snippets.replaceAdSnippet(adSnippet, eventUuid)
    }

    private fun handleOfferEngagement(event: KrakenEvent) {
        val snippets = event.snippets
        val adSnippet = snippets.findAdSnippet()

        val contentEngagementSnippet = snippets.findContentEngagement()
        val instance = offerInstanceIds[contentEngagementSnippet?.contentId]

        snippets.replaceAdSnippet(adSnippet, instance)
    }

    private fun handleOfferImpression(event: KrakenEvent) {
        val eventUuid = event.uuid
        val snippets = event.snippets
        val contentEngagementSnippet = snippets.findContentEngagement()

        contentEngagementSnippet?.contentId?.let { offerInstanceIds[it] = eventUuid }

        // impressions use their own UUID as instance
        val adSnippet = snippets.findAdSnippet()
        snippets.replaceAdSnippet(adSnippet, eventUuid)
    }

    /**
     * Mutates the event's snippets in place. An impression must be handled before its engagements,
     * or they get a null instance. Other event names are ignored.
     */
    fun handleEvent(event: KrakenEvent) {
        when (event.eventName) {
            EventName.BrochureImpression.serializedName -> handleBrochureImpression(event)
            EventName.OfferImpression.serializedName -> handleOfferImpression(event)
            EventName.BrochureEngagement.serializedName -> handleBrochureEngagement(event)
            EventName.OfferEngagement.serializedName -> handleOfferEngagement(event)
        }
    }
}
