/*
 * Turns banner impressions into ui_impression events for the KrakenV3 tracker. The handler
 * receives every tracking event, passes it to the base class first, then ignores any event whose
 * type is not APPNEXUS_BANNER_IMPRESSION. For a match, it builds an event through the tracker and
 * attaches the tracker's screen, app, geo, session and device snippets. It then adds impression
 * details and content engagement keyed by the creative id, and sends the event.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.ui_interaction.AppnexusImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class AppnexusImpressionHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event = event)

        if (event.type != TrackingEventType.APPNEXUS_BANNER_IMPRESSION) {
            return
        }

        // This cast relies on the type check above; AppnexusImpression's constructor always
        // supplies that type.
        val details = event as AppnexusImpression

        krakenV3Tracker.createEvent(eventName = "ui_impression", trackingEvent = event).apply {
            snippets.apply {
                add(krakenV3Tracker.screenSnippet)
                add(krakenV3Tracker.appSnippet)
                add(krakenV3Tracker.geoSnippet)
                add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                add(krakenV3Tracker.deviceSnippet)
                // The same creative id fills both the impression details and the engagement
                // snippet, with the banner content type.
                add(UiImpressionDetailsSnippet(featureName = FeatureName.DorneTec.krakenString, contentId = details.creativeId))
                add(ContentEngagementSnippet(contentId = details.creativeId, contentType = ContentType.Banner.krakenString))
            }

            krakenV3Tracker.sendEvent(event = this)
        }
    }
}
