/*
 * Reports a tooltip shown over a brochure as a generic "ui_impression" Kraken event. The shared
 * app, geo, session and device snippets are joined by a UiImpressionDetailsSnippet naming the
 * fixed feature "hint_overflow_menu" with no position, and by a ContentEngagementSnippet
 * describing the brochure and its publisher.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.TooltipBrochureImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class TooltipImpressionEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when(event.type) {
            TrackingEventType.TOOLTIP_BROCHURE_IMPRESSION -> {
                (event as? TooltipBrochureImpression)?.let {
                    // apply fills the snippets and returns the event itself, and the chained run
                    // then hands that same event to sendEvent, so sending happens only after every
                    // snippet is attached.
                    krakenV3Tracker.createEvent("ui_impression", event)
                        .apply {
                            snippets += krakenV3Tracker.appSnippet
                            snippets += krakenV3Tracker.geoSnippet
                            snippets += krakenV3Tracker.privacyAwareUserSessionSnippet
                            snippets += krakenV3Tracker.deviceSnippet
                            snippets += UiImpressionDetailsSnippet(
                                featureName = "hint_overflow_menu",
                                position = null
                            )
                            // Brochure and publisher ids are turned into strings, and the content
                            // type is taken from ContentType.Brochure's krakenString rather than a
                            // literal.
                            snippets += ContentEngagementSnippet(
                                contentId = it.brochureId.toString(),
                                contentType = ContentType.Brochure.krakenString,
                                advertiserId = it.publisherId.toString()
                            )
                        }.run {
                            krakenV3Tracker.sendEvent(this)
                        }
                }
            }
            else -> { }
        }
    }
}
