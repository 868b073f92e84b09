/*
 * Reports that the rate-us tile was shown as a KrakenV3 "ui_impression" event. Only events typed
 * RATE_US_TILE_UI_IMPRESSION that are also RateUsTileImpression instances are handled. The event
 * created by the tracker gets the screen snippet and the common snippets. It then gets an
 * impression snippet naming the feature and the tile's list position, and the tracker sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.RateUsTileImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class RateUsTileImpressionEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.RATE_US_TILE_UI_IMPRESSION -> {
                // A matching type with a different class returns here, so no impression is sent.
                event as? RateUsTileImpression ?: return
                with(krakenV3Tracker.createEvent("ui_impression", event)) {
                    snippets.add(krakenV3Tracker.screenSnippet)
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    // The feature name comes from the krakenString extension on
                    // FeatureName.RateUsTile, the same value the interaction handler uses. The
                    // position is sent as text, so a listPosition of 2 becomes "2".
                    snippets.add(
                            UiImpressionDetailsSnippet(
                                featureName = FeatureName.RateUsTile.krakenString,
                                position = event.listPosition.toString()
                            )
                        )

                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {}
        }
    }
}
