/*
 * Sends a "brochure_view_update" Kraken event when an offer is clipped from a brochure, tagged
 * with the view mode seen most recently. viewMode is state held across calls: BROCHURE_VIEW_START
 * and BROCHURE_VIEW_RESTART events overwrite it, and each BROCHURE_OFFER_CLIPPED event reads it. A
 * clip handled before any start or restart carries a null view mode. The value stays until the
 * next start or restart event replaces it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClipped
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

class OfferClipEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    /**
     * Holds the last view mode reported by a start or restart event, and starts out null.
     */
    private var viewMode: String? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                // An event with the right type but the wrong class returns early and leaves the
                // stored view mode unchanged.
                val brochureStarted = event as? BrochureViewStart
                    ?: return
                viewMode = brochureStarted.viewMode
            }
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                val brochureOpenedEvent = event as? BrochureViewRotate
                    ?: return
                viewMode = brochureOpenedEvent.viewMode
            }
            TrackingEventType.BROCHURE_OFFER_CLIPPED -> {
                val offerClippedEvent = event as? BrochureOfferClipped
                    ?: return

                val krakenEvent = krakenV3Tracker.createEvent(
                    eventName = "brochure_view_update",
                    trackingEvent = event
                )
                krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)

                val latitude = offerClippedEvent.latitude
                val longitude = offerClippedEvent.longitude
                // The geo override is added only when both coordinates exist. Otherwise no
                // override snippet is attached at all.
                if (latitude != null && longitude != null) {
                    krakenEvent.snippets.add(
                        GeoOverrideSnippet(
                            lat = latitude.toDouble(),
                            lng = longitude.toDouble()
                        )
                    )
                }

                krakenEvent.putCustomAttribute("offer_name", offerClippedEvent.offerName)
                krakenEvent.putCustomAttribute("referrer", offerClippedEvent.referrer)
                krakenEvent.putCustomAttribute("source", offerClippedEvent.brochureSource)

                krakenEvent.snippets.add(
                    BrochureEngagementDetailsSnippet(
                        engagementId = event.brochureEngagementId,
                        interactionType = "offer_shopping_list_add",
                        pageNum = intArrayOf(offerClippedEvent.page + 1),
                        offerId = offerClippedEvent.offerId,
                        brochureId = offerClippedEvent.brochureId.toString(),
                        brochureType = "regular",
                        viewMode = viewMode
                    )
                )

                krakenV3Tracker.sendEvent(krakenEvent)
            }
            else -> {}
        }
    }
}
