/*
 * Measures time spent on a dynamic brochure. A DynamicBrochureLoaded event records the brochure
 * and publisher ids, the source and the load time from the clock. toAggregatedEvent reports the
 * whole seconds elapsed since then along with those values. Any ShelfTrackingEvent passes accepts,
 * but handle only reads fields from DynamicBrochureLoaded.
 */
package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.adjust.AggregatedAdjustEvent
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.tracking.event2.DynamicBrochureLoaded
import app.tracking.event2.ShelfTrackingEvent
import com.taltatia.common.event.TrackingEvent
import datetime.Clock

/**
 * Adjust tracker event handler to track particular events of the type [ShelfTrackingEvent] such as dynamic brochure views.
 */
class DynamicBrochureViewEventHandler(
    tracker: AdjustEventHandler,
    private val timeProvider: Clock
) : BaseEventHandler(tracker) {

    private var source: String? = null
    private var startTimeMillis: Long = 0L
    /**
     * Stays the id built from "0" until a load event sets a real one, and the same holds for
     * publisherId.
     */
    private var brochureId = BrochureId("0").stringId
    private var publisherId = PublisherId("0").stringId

    override fun handle(trackingEvent: TrackingEvent) {
        if (trackingEvent is DynamicBrochureLoaded) {
            brochureId = trackingEvent.brochureId.stringId
            source = trackingEvent.source
            // A later load event overwrites this value, so the time is counted from the most
            // recent load.
            startTimeMillis = timeProvider.currentEpochMillis()
            publisherId = trackingEvent.publisherId.stringId
        }
    }

    override fun toAggregatedEvent(): AggregatedAdjustEvent {
        // A start time of zero marks that no load was seen, so zero seconds are reported.
        val seconds = if (startTimeMillis == 0L) {
            // no load event has been received
            0L
        } else {
            // Integer division truncates: 2,999 ms elapsed is reported as 2 seconds.
            val endTimeMillis = timeProvider.currentEpochMillis()
            (endTimeMillis - startTimeMillis) / 1000
        }

        // source is set only by DynamicBrochureLoaded; without one it is sent empty.
        return AggregatedAdjustEvent(
            name = "DynamicBrochureView",
            attributes = mapOf(
                "BrochureID" to brochureId,
                "Source" to source.orEmpty(),
                "TimeSpent" to seconds.toString(),
                "Type" to "DYNAMIC",
                "PublisherID" to publisherId,
            ),
        )
    }

    override fun accepts(trackingEvent: TrackingEvent): Boolean {
        return trackingEvent is ShelfTrackingEvent
    }
}
