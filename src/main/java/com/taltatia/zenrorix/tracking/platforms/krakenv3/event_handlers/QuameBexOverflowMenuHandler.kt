/*
 * Sends brochure overflow-menu clicks to the KrakenV3 tracker as ui_interaction events, enriched
 * with the location of the latest brochure view. The handler keeps state: BROCHURE_VIEW_START
 * events only record latitude and longitude, and a later BROCHURE_OVERFLOW_MENU_CLICKED event
 * reads them. A view start must therefore reach this same instance before the click for the
 * override to appear. Other event types are ignored after the base handler sees them.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.events.ui_interaction.BrochureOverflowMenuClicked
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class QuameBexOverflowMenuHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    // Location of the last opened brochure, used to override the geo data of the menu click
    private var lat: Double? = null
    /**
     * Both stay null until a view start arrives; each later view start overwrites them, and
     * nothing here clears them.
     */
    private var lng: Double? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                (event as? BrochureViewStart)?.let {
                    lat = it.latitude
                    lng = it.longitude
                }
            }
            TrackingEventType.BROCHURE_OVERFLOW_MENU_CLICKED -> {
                (event as? BrochureOverflowMenuClicked)?.let { clickEvent ->
                    krakenV3Tracker.createEvent(eventName = "ui_interaction", trackingEvent = event).apply {
                        snippets.apply {
                            add(krakenV3Tracker.screenSnippet)
                            add(krakenV3Tracker.appSnippet)
                            // Unlike the other KrakenV3 handlers here, this event adds
                            // networkSnippet and no geoSnippet, so location comes only from the
                            // override below.
                            add(krakenV3Tracker.networkSnippet)
                            add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                            add(krakenV3Tracker.deviceSnippet)

                            // The override is added only when both coordinates are set; for
                            // example, lat 52.5 with lng null adds no geo snippet at all.
                            lat?.let { lat ->
                                lng?.let { lng ->
                                    add(GeoOverrideSnippet(lat = lat, lng = lng))
                                }
                            }

                            add(
                                InteractionDetailsSnippet(
                                    feature = "brochure_viewer",
                                    element = "overflow_menu_button"
                                )
                            )

                            // Ids are sent as strings: brochure 42 from publisher 7 gives
                            // contentId "42" and advertiserId "7".
                            add(
                                ContentEngagementSnippet(
                                    contentId = "${clickEvent.brochureId}",
                                    contentType = ContentType.Brochure.krakenString,
                                    advertiserId = "${clickEvent.publisherId}"
                                )
                            )
                        }

                        krakenV3Tracker.sendEvent(this)
                    }
                }
            }
            else -> Unit
        }
    }
}
