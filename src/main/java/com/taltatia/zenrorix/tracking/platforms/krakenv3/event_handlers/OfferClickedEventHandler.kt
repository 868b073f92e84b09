/*
 * Reports OfferClicked events of type OFFER_CLICKED as "ui_interaction" Kraken events. Events
 * without a publisherId are dropped. The rest get the tracker's shared snippets, its default geo
 * override and two offer-specific snippets, appended in a fixed chain before sending.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shoppinglist.tracking.events.OfferClicked
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet

class OfferClickedEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    private fun OfferClicked.toContentEngagementSnippet() = ContentEngagementSnippet(
        contentId = contentId,
        contentType = ContentType.Offer.krakenString,
        advertiserId = publisherId.toString(),
        parentContentId = brochureId.toString(),
        parentContentType = ContentType.Brochure.krakenString,
    )

    private fun OfferClicked.toInteractionDetailsSnippet() = InteractionDetailsSnippet(
        feature = featureName,
        element = "offer",
        index = index?.toString(),
    )

    /**
     * Returns the receiver so that adds can be chained, and the list is changed in place.
     */
    private fun MutableList<Snippet>.addSnippet(
        snippet: Snippet,
    ): MutableList<Snippet> {
        add(snippet)
        return this
    }

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // Three conditions must hold: the event is an OfferClicked, its type is OFFER_CLICKED, and
        // publisherId is set. If any one fails, the handler returns without sending.
        val offerClicked = (event as? OfferClicked)
            ?.takeIf { event.type == TrackingEventType.OFFER_CLICKED }
            ?.takeIf { it ->
                it.publisherId != null
            }
            ?: return

        val krakenEvent = krakenV3Tracker.createEvent(
            eventName = "ui_interaction",
            trackingEvent = event,
        )

        krakenEvent.snippets
            .addSnippet(krakenV3Tracker.geoSnippet)
            .addSnippet(krakenV3Tracker.privacyAwareUserSessionSnippet)
            .addSnippet(krakenV3Tracker.appSnippet)
            .addSnippet(krakenV3Tracker.deviceSnippet)
            .addSnippet(krakenV3Tracker.defaultGeoOverrideSnippet)
            .addSnippet(offerClicked.toContentEngagementSnippet())
            .addSnippet(offerClicked.toInteractionDetailsSnippet())

        krakenV3Tracker.sendEvent(krakenEvent)
    }
}
