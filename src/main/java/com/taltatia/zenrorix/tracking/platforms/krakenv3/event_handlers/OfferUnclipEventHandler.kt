/*
 * Reports an offer being unclipped inside the brochure viewer as a Kraken v3 brochure_view_update
 * event. The handler keeps one piece of state, the view mode taken from the latest view start or
 * restart event, and copies it into the engagement details of each later unclip. The start must
 * therefore reach this same instance before the unclip for the mode to be filled in.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferUnclipped
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

class OfferUnclipEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    /**
     * Null until a start or restart event has been seen; it is overwritten by each one and never
     * cleared.
     */
    private var viewMode: String? = null

    override fun handleEvent(event: TrackingEvent) {

        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                val event = event as? BrochureViewStart ?: return
                viewMode = event.viewMode
            }

            // A restart is read as a BrochureViewRotate; an event of this type with another class
            // is ignored, and the stored mode stays as it was.
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                val event = event as? BrochureViewRotate ?: return
                viewMode = event.viewMode
            }

            TrackingEventType.BROCHURE_OFFER_UNCLIPPED -> {
                val event = event as? BrochureOfferUnclipped ?: return
                krakenV3Tracker.createEvent("brochure_view_update", event).apply {
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)

                    // The location override is added only when both coordinates are present; one
                    // alone is dropped.
                    if (event.latitude != null && event.longitude != null) {
                        snippets.add(GeoOverrideSnippet(event.latitude.toDouble(), event.longitude.toDouble()))
                    }

                    putCustomAttribute("offer_name", event.offerName)
                    putCustomAttribute("referrer", event.referrer)
                    putCustomAttribute("source", event.brochureSource)

                    // The page is shifted by one, so page 0 is reported as page 1, and the
                    // brochure type is always reported as regular.
                    snippets.add(
                        BrochureEngagementDetailsSnippet(
                            engagementId = event.brochureEngagementId,
                            interactionType = "offer_shopping_list_remove",
                            pageNum = intArrayOf(event.page + 1),
                            offerId = event.offerId,
                            brochureId = event.brochureId.toString(),
                            brochureType = "regular",
                            viewMode = this@OfferUnclipEventHandler.viewMode,
                        )
                    )
                    krakenV3Tracker.sendEvent(this)
                }
            }

            else -> {}
        }

    }
}
