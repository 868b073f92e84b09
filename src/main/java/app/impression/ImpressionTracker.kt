/*
 * Sends each impression update to the debug overlay, if one is attached, and tracks an event for
 * impressions newly due.
 */
package app.impression

import analytics.TrackingData
import app.common.UuidProvider
import app.tracking2.TrackingEventProcessor
import com.taltatia.common.event.TrackingEvent
import geometry.Impression

class ImpressionTracker(private val trackingEventNotifier: TrackingEventProcessor) :
    geometry.ImpressionTracker<TrackingData>() {

    companion object {
        /**
         * Created once and shared by all instances, so each update replaces the overlay entries
         * drawn by the previous one.
         */
        private val trackingTag = UuidProvider.generateUuid()
    }

    override fun onImpressionsChanged(impressions: List<Impression<TrackingData>>) {
        ImpressionOverlayView.current?.showImpressions(impressions.filter { it.trackingData != null }, trackingTag)

        // Only TO_BE_TRACKED impressions whose data is a TrackingEvent are sent.
        impressions.asSequence().filter { it.trackingState == Impression.TrackingState.TO_BE_TRACKED }
            .mapNotNull { it.trackingData }.filterIsInstance<TrackingEvent>()
            .forEach { event -> trackingEventNotifier.track(event) }
    }
}
