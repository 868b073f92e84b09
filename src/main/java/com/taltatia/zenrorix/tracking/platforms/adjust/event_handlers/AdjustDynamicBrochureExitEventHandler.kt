package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.utils.SystemWrapper
import com.taltatia.zenrorix.tracking.events.DynamicBrochureLoaded
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker
import com.taltatia.zenrorix.tracking.platforms.adjust.AggregatedAdjustEvent

/**
 * The exit of a dynamic brochure carries no data, so the brochure loaded last is reported with
 * how long it stayed open. An exit without a load before it is not reported.
 */
class AdjustDynamicBrochureExitEventHandler(
    tracker: AdjustTracker,
    private val systemWrapper: SystemWrapper
) : AdjustEventHandler(tracker, TrackingEventType.DYNAMIC_BROCHURE_LOADED, TrackingEventType.DYNAMIC_BROCHURE_EXIT) {

    private var loaded: DynamicBrochureLoaded? = null
    private var loadedAtMillis = 0L

    override fun handleAdjustEvent(event: TrackingEvent) {
        if (event is DynamicBrochureLoaded) {
            loaded = event
            loadedAtMillis = systemWrapper.currentTimeMillis()
            return
        }
        val brochure = loaded ?: return
        tracker.tagEvent(
            AggregatedAdjustEvent(
                AggregatedAdjustEvent.DYNAMIC_BROCHURE_VIEW,
                mapOf(
                    "PublisherID" to brochure.publisherId.toString(),
                    "BrochureID" to brochure.brochureID.toString(),
                    "Duration" to (systemWrapper.currentTimeMillis() - loadedAtMillis).toString()
                )
            )
        )
        loaded = null
    }
}
