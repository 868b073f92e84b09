/*
 * Reports leaving an offer in the brochure viewer as a Kraken V3 "brochure_view_update" event with
 * interaction type "offer_exit", sent through KrakenV3Tracker. View start and restart events only
 * record the view mode, which every later exit event carries. If no start or restart has been seen
 * yet, the mode is null. Other event types, and events whose object is not of the expected class,
 * are ignored.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferExit
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

class OfferDetailsExitEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {
    /**
     * Holds the view mode from the latest start or restart seen by this instance. It is never
     * reset between offers or brochures.
     */
    private var viewMode: String? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                (event as? BrochureViewStart)?.let { viewMode = it.viewMode }
            }
            // The restart type is read as BrochureViewRotate, so a rotation overwrites the mode
            // set at start.
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                (event as? BrochureViewRotate)?.let { viewMode = it.viewMode }
            }
            TrackingEventType.BROCHURE_OFFER_EXIT -> {
                (event as? BrochureOfferExit)?.let {
                    with(krakenV3Tracker.createEvent("brochure_view_update", event)) {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        // Both coordinates must be non-null for the override snippet. A lone
                        // latitude or longitude is dropped.
                        if (it.latitude != null && it.longitude != null) {
                            snippets.add(GeoOverrideSnippet(it.latitude.toDouble(), it.longitude.toDouble()))
                        }
                        putCustomAttribute("offer_name", it.name)
                        putCustomAttribute("referrer", it.referrer)
                        putCustomAttribute("source", it.source)
                        // The page is incremented before sending and wrapped in a one-element
                        // array, so page 3 goes out as [4].
                        snippets.add(
                            BrochureEngagementDetailsSnippet(
                                interactionType = "offer_exit",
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
