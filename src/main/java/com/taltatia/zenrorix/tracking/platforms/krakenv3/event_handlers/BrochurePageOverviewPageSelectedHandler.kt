/*
 * Reports a tap on a page preview inside the brochure page overview as a Kraken "ui_interaction"
 * event. Every event passes through the base handler first. A BrochureViewStart only records its
 * latitude and longitude for later use. A BrochurePageOverviewPageSelected builds an event with
 * the tracker's shared snippets, an optional geo override, the selected page's position and the
 * brochure and publisher ids, then sends it. Coordinates persist across selections until the next
 * view start.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.events.ui_interaction.BrochurePageOverviewPageSelected
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

/**
 * Creates a Kraken ui_interaction event from a [BrochurePageOverviewPageSelected].
 */
class BrochurePageOverviewPageSelectedHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    /**
     * Set only by BrochureViewStart and kept for every later selection on this instance.
     */
    private var lat: Double? = null
    private var lng: Double? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            // Only the coordinates are taken from the view start; nothing is sent for it.
            TrackingEventType.BROCHURE_VIEW_START -> (event as? BrochureViewStart)?.let {
                lat = it.latitude
                lng = it.longitude
            }

            // The safe cast skips events whose type matches but whose class differs, so a mismatch
            // never throws.
            TrackingEventType.BROCHURE_PAGE_OVERVIEW_PAGE_SELECTED -> (event as?
                    BrochurePageOverviewPageSelected)?.let {
                val krakenV3TrackingEvent =
                    krakenV3Tracker.createEvent("ui_interaction", event)

                krakenV3TrackingEvent.snippets.add(krakenV3Tracker.appSnippet)
                krakenV3TrackingEvent.snippets.add(krakenV3Tracker.geoSnippet)
                krakenV3TrackingEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                krakenV3TrackingEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                // The override needs both values; with either still null the event is sent without
                // it.
                lat?.let {
                    lng?.let { lng ->
                        krakenV3TrackingEvent.snippets.add(GeoOverrideSnippet(it, lng))
                    }
                }
                // The index is the selected page plus one, sent as text. For example, selectedPage
                // 4 becomes index "5" and selectedPage 0 becomes "1".
                krakenV3TrackingEvent.snippets.add(
                    InteractionDetailsSnippet(
                        feature = "brochure_viewer_page_overview",
                        element = "page_preview",
                        index = (it.selectedPage + 1).toString(),
                    )
                )
                // Brochure and publisher ids are converted to strings for the content engagement
                // snippet.
                krakenV3TrackingEvent.snippets.add(
                    ContentEngagementSnippet(
                        contentId = it.brochureId.toString(),
                        contentType = ContentType.Brochure.krakenString,
                        advertiserId = it.publisherId.toString()
                    )
                )

                krakenV3Tracker.sendEvent(krakenV3TrackingEvent)
            }

            else -> Unit
        }
    }
}
