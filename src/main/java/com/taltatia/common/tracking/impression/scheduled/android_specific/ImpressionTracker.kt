/*
 * Bridges the impression library to app tracking. Each update from ViewImpressionTracker refreshes
 * the debug overlay, if one is shared, with the impressions that carry tracking data. It then
 * sends the tracking data of impressions in the TO_BE_TRACKED state to the notifier when that data
 * is a TrackingEvent.
 */
package com.taltatia.common.tracking.impression.scheduled.android_specific

import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.library.Impression
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData
import com.taltatia.common.tracking.impression.scheduled.library.ViewImpressionTracker
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import java.util.UUID

class ImpressionTracker(private val trackingEventNotifier: TrackingEventNotifier) :
    ViewImpressionTracker<ImpressionTrackingData>() {

    override fun didUpdateImpressions(impressions: List<Impression<ImpressionTrackingData>>) {
        ImpressionDebugView.shared?.updateImpressions(
            impressions.filter {
                it.trackingData != null
            }, DEBUG_TAG
        )

        // Null tracking data and data of other types are skipped without notice.
        impressions.asSequence().filter {
            it.trackingState == Impression.TrackingState.TO_BE_TRACKED
        }
            .mapNotNull { it.trackingData }
            .filterIsInstance<TrackingEvent>()
            .forEach { event -> trackingEventNotifier.notifyEvent(event) }
    }

    /**
     * One random tag per process, shared by all instances, so clearing by it replaces only the
     * overlay entries this class added.
     */
    companion object {
        // used for filtering the debug view
        val DEBUG_TAG: String = UUID.randomUUID().toString()
    }
}
