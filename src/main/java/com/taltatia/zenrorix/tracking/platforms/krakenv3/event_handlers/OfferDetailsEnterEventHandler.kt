/*
 * Reports entering an offer in the brochure viewer as a Kraken V3 "brochure_view_update" event
 * with interaction type "offer_enter". Three event types are handled. View start and restart only
 * update the remembered view mode. Offer enter builds the event with that mode and sends it
 * through KrakenV3Tracker. The output therefore depends on call order: an offer enter that arrives
 * before any start or restart is sent with a null view mode.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferEnter
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

class OfferDetailsEnterEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {
    /**
     * Holds the last view mode from a start or restart event on this instance. It is never
     * cleared, so it stays in effect until the next start or restart overwrites it.
     */
    private var viewMode: String? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                (event as? BrochureViewStart)?.let { viewMode = it.viewMode }
            }
            // A restart is read as BrochureViewRotate, so a rotation replaces the mode stored at
            // start.
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                (event as? BrochureViewRotate)?.let { viewMode = it.viewMode }
            }
            TrackingEventType.BROCHURE_OFFER_ENTER -> {
                (event as? BrochureOfferEnter)?.let {
                    with(krakenV3Tracker.createEvent("brochure_view_update", event)) {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        // The override is added only when both coordinates are present. If either
                        // one is missing, only the shared geoSnippet describes location.
                        if (it.latitude != null && it.longitude != null) {
                            snippets.add(GeoOverrideSnippet(it.latitude.toDouble(), it.longitude.toDouble()))
                        }
                        putCustomAttribute("offer_name", it.name)
                        putCustomAttribute("referrer", it.referrer)
                        putCustomAttribute("source", it.source)
                        // The page is shifted by one and sent as a single-element array, so page 0
                        // is reported as [1].
                        snippets.add(
                            BrochureEngagementDetailsSnippet(
                                interactionType = "offer_enter",
                                pageNum = intArrayOf(it.page +  1),
                                offerId =  it.offerId,
                                brochureId = it.brochureId.toString(),
                                brochureType = "regular",
                                viewMode = viewMode,
                                engagementId = it.brochureEngagementId
                            )
                        )
                        krakenV3Tracker.sendEvent(this)
                    }
                }
            }
            else -> {}
        }
    }
}
