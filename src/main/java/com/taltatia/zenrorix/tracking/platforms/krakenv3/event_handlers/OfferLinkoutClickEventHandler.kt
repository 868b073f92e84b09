/*
 * Builds and sends a Kraken "brochure_view_update" event when an offer linkout is clicked, tagged
 * with the brochure view mode seen earlier. The handler keeps one piece of state, viewMode, which
 * view start and view restart events overwrite and the click reads. A start or restart must reach
 * this handler before the click. Otherwise the click carries null, or the mode from the last
 * brochure seen. Other event types are ignored.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLinkoutClick
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

/**
 * Event handler for the click on a linkout.
 * BROCHURE_VIEW_START and BROCHURE_VIEW_RESTART events are processed for retrieving brochureViewMode which
 * is attached to the final Kraken event.
 */
class OfferLinkoutClickEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    /**
     * Last view mode seen. It stays null until a start or restart event of the matching class
     * arrives, and a click never clears it.
     */
    private var viewMode: String? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                (event as? BrochureViewStart)?.run {
                    this@OfferLinkoutClickEventHandler.viewMode = this.viewMode
                }
            }
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                (event as? BrochureViewRotate)?.run {
                    this@OfferLinkoutClickEventHandler.viewMode = this.viewMode
                }
            }
            TrackingEventType.BROCHURE_OFFER_LINKOUT_CLICK -> {
                (event as? BrochureOfferLinkoutClick)?.run {
                    val krakenEvent = krakenV3Tracker.createEvent("brochure_view_update", this)

                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)

                    krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)

                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)

                    // The override is added only when both coordinates are present; if one is
                    // missing, only the tracker's own geo snippet is sent.
                    if (latitude != null && longitude != null) {
                        krakenEvent.snippets.add(
                            GeoOverrideSnippet(
                                latitude,
                                longitude
                            )
                        )
                    }

                    krakenEvent.putCustomAttribute("offer_name", offerName)
                    krakenEvent.putCustomAttribute("linkout_url", url)
                    krakenEvent.putCustomAttribute("referrer", referrer)
                    krakenEvent.putCustomAttribute("source", source)

                    // Page is shifted by one, so page 0 is reported as [1]. viewMode here is the
                    // stored handler field, not a field of the click.
                    krakenEvent.snippets.add(
                        BrochureEngagementDetailsSnippet(
                            engagementId = brochureEngagementId,
                            interactionType = "offer_linkout_click",
                            pageNum = intArrayOf(page + 1),
                            offerId = offerId,
                            brochureId = brochureId.toString(),
                            brochureType = "regular",
                            viewMode = this@OfferLinkoutClickEventHandler.viewMode
                        )
                    )

                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }
            else -> {}
        }
    }
}
