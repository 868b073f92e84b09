/*
 * Turns a dismissal of the brochure page overview into a Kraken "ui_interaction" event and sends
 * it through the shared KrakenV3Tracker. Every event first goes to the base handler and is then
 * matched by type. A BrochureViewStart only stores its coordinates. A
 * BrochurePageOverviewDismissed builds, fills and sends one event. A geo override is therefore
 * attached only if a view start reached this same handler instance before the dismissal.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.events.ui_interaction.BrochurePageOverviewDismissed
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

/**
 * Creates a Kraken ui_interaction event from a [BrochurePageOverviewDismissed].
 */
class BrochurePageOverviewDismissedHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    /**
     * Latitude from the latest BrochureViewStart. It stays set until the next view start
     * overwrites it and is never cleared here.
     */
    private var lat: Double? = null
    private var lng: Double? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            // The safe cast means that an event of this type but another class is ignored instead
            // of throwing.
            TrackingEventType.BROCHURE_VIEW_START -> (event as? BrochureViewStart)?.let {
                lat = it.latitude
                lng = it.longitude
            }

            TrackingEventType.BROCHURE_PAGE_OVERVIEW_DISMISSED -> (event as? BrochurePageOverviewDismissed)?.let {
                val krakenV3TrackingEvent =
                    krakenV3Tracker.createEvent("ui_interaction", event)

                // The four shared snippets come from the tracker itself, so every event built here
                // carries the same app, geo, session and device data.
                krakenV3TrackingEvent.snippets.add(krakenV3Tracker.appSnippet)
                krakenV3TrackingEvent.snippets.add(krakenV3Tracker.geoSnippet)
                krakenV3TrackingEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                krakenV3TrackingEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                // Both coordinates must be non-null. If only one was recorded, no
                // GeoOverrideSnippet is added and the event still goes out.
                lat?.let {
                    lng?.let { lng ->
                        krakenV3TrackingEvent.snippets.add(GeoOverrideSnippet(it, lng))
                    }
                }
                // The fixed feature and element strings identify the overview's close button; this
                // handler sends no index.
                krakenV3TrackingEvent.snippets.add(
                    InteractionDetailsSnippet(
                        feature = "brochure_viewer_page_overview",
                        element = "close_button"
                    )
                )
                krakenV3TrackingEvent.snippets.add(
                    ContentEngagementSnippet(
                        contentId = it.brochureId.toString(),
                        contentType = ContentType.Brochure.krakenString,
                        advertiserId = it.publisherId.toString()
                    )
                )

                // Sending happens once per dismissal event, after all snippets are attached.
                krakenV3Tracker.sendEvent(krakenV3TrackingEvent)
            }

            else -> Unit
        }
    }
}
