package app.tracking.kraken

import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import app.tracking8.EmptyTrackingEvent
import kraken.event.EventName
import kotlin.reflect.KClass

/**
 * We subscribe to EmptyTrackingEvent with a debounce: an event arriving within 100 ms of the
 * last tracked one is skipped.
 */
class AbTestParticipationTracker(
    private val tracker: TrackingRepository,
) : EventSubscriber<EmptyTrackingEvent>() {
    /**
     * Volatile makes the last tracked time written by one thread visible to the next check on
     * another.
     */
    @Volatile
    private var lastParticipationMillis: Long? = null

    override val eventClass: KClass<EmptyTrackingEvent> = EmptyTrackingEvent::class

    override suspend fun handleEvent(event: EmptyTrackingEvent) {
        if (event.filterRecent() != null) {
            tracker.buildEvent(EventName.AbTestParticipation, event)
                .let { krakenEvent -> tracker.trackEvent(krakenEvent) }

            // The time is stored only after tracking. The 100 ms window therefore counts from the
            // last tracked event, and skipped events never extend it.
            lastParticipationMillis = System.currentTimeMillis()
        }
    }

    fun EmptyTrackingEvent.filterRecent(): EmptyTrackingEvent? {
        val lastMillis = lastParticipationMillis
        // With the last event tracked at 1000 ms, an event at 1099 ms is skipped and one at 1100
        // ms is tracked. The first event always passes.
        return if (lastMillis != null && System.currentTimeMillis() - lastMillis < 100) {
            // last tracked EmptyTrackingEvent was too close to this one; skip this one
            null
        } else {
            this
        }
    }
}
