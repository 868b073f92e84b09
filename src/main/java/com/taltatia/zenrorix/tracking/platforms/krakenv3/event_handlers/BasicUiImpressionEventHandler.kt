/*
 * Turns BASIC_UI_IMPRESSION events into ui_impression Kraken events and sends them. Each carries
 * the common app, geo, privacy-aware session and device snippets. It also carries a
 * UiImpressionDetailsSnippet built from the impression's feature, list position and content id.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.BasicUiImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class BasicUiImpressionEventHandler(
        private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (event.type != TrackingEventType.BASIC_UI_IMPRESSION) {
            return
        }
        // A safe cast, unlike the UEM handler: an event of this type that is not a
        // BasicUiImpression is skipped, and nothing is created or sent.
        val basicUiImpression = event as? BasicUiImpression
        if (basicUiImpression != null) {
            val trackingEvent = krakenV3Tracker.createEvent("ui_impression", event)
            trackingEvent.snippets.add(krakenV3Tracker.appSnippet)
            trackingEvent.snippets.add(krakenV3Tracker.geoSnippet)
            trackingEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            trackingEvent.snippets.add(krakenV3Tracker.deviceSnippet)
            // The feature name is converted with krakenString, and a null list position stays null
            // instead of becoming the text "null"; for example position 3 is sent as "3".
            trackingEvent.snippets.add(
                    UiImpressionDetailsSnippet(
                            featureName = basicUiImpression.featureName.krakenString,
                            position = basicUiImpression.listPosition?.toString(),
                            contentId = basicUiImpression.contentId
                    )
            )
            krakenV3Tracker.sendEvent(trackingEvent)
        }
    }
}
