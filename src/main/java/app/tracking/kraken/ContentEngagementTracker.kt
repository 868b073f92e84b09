/*
 * Records an offer click as a UiInteraction event, but only for OfferClicked events that carry a
 * publisher. The event built by the repository gets snippets appended in a fixed order: geo, user
 * session, app and device data from the repository, then a content snippet and an interaction
 * details snippet built from the click. The finished event is then passed back to the same
 * repository's trackEvent.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.tracking.event.OfferClicked
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName
import kraken.event.EventSnippet

class ContentEngagementTracker(private val krakenV3Tracker: TrackingRepository) : TrackingEventHandler() {

    /**
     * Adds the snippet to the given list in place and returns that same list.
     */
    private fun appendSnippet(list: MutableList<EventSnippet>, snippet: EventSnippet): MutableList<EventSnippet> {
        list.add(snippet)
        return list
    }

    override suspend fun handle(event: TrackingEvent) {
        if (event !is OfferClicked) return
        // Clicks without a publisherId produce no event at all.
        if (event.publisherId == null) return

        val engagementEvent = krakenV3Tracker.buildEvent(EventName.UiInteraction, event)

        engagementEvent.snippets.apply {
            appendSnippet(this, krakenV3Tracker.fetchGeoInfo())
            appendSnippet(this, krakenV3Tracker.getUserSession())
            appendSnippet(this, krakenV3Tracker.fetchAppInfo())
            appendSnippet(this, krakenV3Tracker.fetchDeviceInfo())
            appendSnippet(this, krakenV3Tracker.fetchDeviceInfo())
            appendSnippet(this, toContentSnippet(event))
            appendSnippet(this, toOfferDetails(event))
        }

        krakenV3Tracker.trackEvent(engagementEvent)
    }

    /**
     * Describes the clicked offer as content whose parent is its brochure; the publisher becomes
     * the advertiserId.
     */
    private fun toContentSnippet(offerClicked: OfferClicked): ContentEngagementSnippet {
        return ContentEngagementSnippet(
            contentId = offerClicked.contentId.stringId,
            contentType = OfferType.Offer.krakenString(),
            advertiserId = offerClicked.publisherId?.stringId,
            parentContentId = offerClicked.brochureId.stringId,
            parentContentType = OfferType.Brochure.krakenString()
        )
    }

    /**
     * A null index stays null; an index of 3 is sent as "3".
     */
    private fun toOfferDetails(offerClicked: OfferClicked): InteractionDetailsSnippet {
        return InteractionDetailsSnippet(
            feature = offerClicked.featureName,
            element = "offer",
            index = offerClicked.index?.toString()
        )
    }
}
