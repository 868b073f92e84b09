/*
 * Stamps tracking events with the current application state and then either queues them or sends
 * them to both a shared flow and the event bus. The processor starts suspended, so everything
 * tracked before the first updateSuspended(false) waits in a thread-safe queue. Each assignment of
 * false, through the property delegate, drains that queue in arrival order and then tells the bus
 * to start collecting. Setting true only holds back later events.
 */
package app.tracking2

import app.language4.AppConfig
import app.language4.ApplicationStateProvider
import app.logging.Logger
import app.tracking.EventBus
import com.taltatia.common.event.TrackingEvent
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class SuspendableTrackingProcessor(
    private val appConfig: AppConfig,
    private val applicationStateProvider: ApplicationStateProvider,
    private val trackingEventBus: EventBus
) : TrackingEventProcessor {
    private val pendingEvents: Queue<TrackingEvent> = ConcurrentLinkedQueue()

    // While suspended, events are queued; they are flushed once tracking is resumed.
    var isSuspended: Boolean by SuspendedObserver(initialValue = true, processor = this)
        /**
         * Set only through updateSuspended in this class, so every change passes the delegate.
         */
        private set

    /**
     * No replay and a 1,000-event extra buffer. tryEmit never suspends: it returns false when the
     * buffer is full, and with no collector the event reaches no one.
     */
    private val mutableEvents =
        MutableSharedFlow<TrackingEvent>(
            replay = 0,
            extraBufferCapacity = 1_000,
            onBufferOverflow = BufferOverflow.SUSPEND
        )
    override val events: Flow<TrackingEvent> = mutableEvents.asSharedFlow()

    override fun track(event: TrackingEvent) {
        // Stamped before queuing, so a queued event keeps the state from when it was tracked, not
        // from when it is flushed.
        event.applicationState = applicationStateProvider.applicationState
        if (isSuspended) {
            if (appConfig.isSnowplowDebugEnabled) {
                Logger.debug("Queuing event $event")
            }
            pendingEvents.add(event)
        } else {
            if (appConfig.isSnowplowDebugEnabled) {
                Logger.debug("Processing event $event")
            }
            mutableEvents.tryEmit(event)
            trackingEventBus.publish(event)
        }
    }

    override fun updateSuspended(value: Boolean) {
        isSuspended = value
    }

    private fun flushPendingEvents() {
        while (true) {
            val trackingEvent = pendingEvents.poll() ?: break
            mutableEvents.tryEmit(trackingEvent)
            trackingEventBus.publish(trackingEvent)
        }
        // Runs on every flush, even when the queue was empty.
        trackingEventBus.startCollecting()
    }

    private class SuspendedObserver(
        initialValue: Boolean,
        private val processor: SuspendableTrackingProcessor
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            // Fires on every assignment, including false to false, so each updateSuspended(false)
            // flushes again.
            if (newValue.not()) {
                processor.flushPendingEvents()
            }
        }
    }
}
