/*
 * Sends one "brochure_view_update" event with interaction type "brochure_enter" to the Kraken V3
 * tracker for the first page turn after a brochure finishes loading. A view start records the
 * coordinates and view mode, and a view restart replaces the view mode. A load stores the source
 * and arms a one-shot flag. The next page-turn event reads the stored state and sends only if the
 * flag is armed. It then disarms the flag and clears the source, so another send needs another
 * load.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.BrochureLoaded
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesTurn
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

class BrochureEnterEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {
    /**
     * Taken from the last view start and never reset here, so they carry over to later brochures.
     */
    private var lat: Double? = null
    private var lng: Double? = null
    private var source: String? = null
    private var viewMode: String? = null
    /**
     * Only a load sets this, and the next page-turn event clears it, so at most one enter event is
     * sent per load.
     */
    private var shouldTrackEvent: Boolean = false
    private var premiumExperience: Int? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                val viewStart = event as? BrochureViewStart ?: return
                lat = viewStart.latitude
                lng = viewStart.longitude
                viewMode = viewStart.viewMode
                premiumExperience = viewStart.premiumExperience
            }

            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                val viewRotate = event as? BrochureViewRotate ?: return
                viewMode = viewRotate.viewMode
            }

            TrackingEventType.BROCHURE_LOADED -> {
                val loaded = event as? BrochureLoaded ?: return
                source = loaded.source
                shouldTrackEvent = true
            }

            TrackingEventType.BROCHURE_PAGES_TURN -> {
                // Page turns before any load, or after the first one has been handled, are
                // ignored.
                if (!shouldTrackEvent) return
                val pagesTurn = event as? BrochurePagesTurn
                if (pagesTurn != null) {
                    val eventBuilder = krakenV3Tracker.createEvent("brochure_view_update", event)

                    eventBuilder.snippets.add(krakenV3Tracker.appSnippet)
                    eventBuilder.snippets.add(krakenV3Tracker.geoSnippet)
                    eventBuilder.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    eventBuilder.snippets.add(krakenV3Tracker.deviceSnippet)

                    // The geo override is added only when the view start supplied both
                    // coordinates; otherwise only the tracker's shared geo snippet is sent.
                    if (lat != null && lng != null) {
                        eventBuilder.snippets.add(GeoOverrideSnippet(lat!!, lng!!))
                    }

                    // The page turn's own source wins; when it is null, the source stored by the
                    // load is used.
                    source = pagesTurn.source ?: source
                    eventBuilder.putCustomAttribute("source", source!!)
                    eventBuilder.putCustomAttribute("brochure_viewer_type", "sio")
                    // Page indexes are shifted up by one before sending, so pages [0, 1] are
                    // reported as [1, 2].
                    eventBuilder.snippets.add(
                        BrochureEngagementDetailsSnippet(
                            interactionType = "brochure_enter",
                            pageNum = pagesTurn.pages.map { it + 1 }.toIntArray(),
                            brochureId = "${pagesTurn.brochureId}",
                            viewMode = viewMode,
                            brochureType = "regular",
                            engagementId = event.brochureEngagementId,
                        )
                    )

                    krakenV3Tracker.sendEvent(eventBuilder)
                }

                // This runs even when the event is not a BrochurePagesTurn, so a page-turn event
                // of another class still disarms tracking without sending.
                shouldTrackEvent = false
                source = null
            }

            else -> {}
        }
    }
}
