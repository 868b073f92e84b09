/*
 * Holds tracking events in a concurrent queue while suspended, the starting state, and emits them
 * through a PublishSubject once unsuspended. Subscribers get events on the computation scheduler
 * and miss any emitted before they subscribed.
 */
package com.taltatia.common.tracking.notifier

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImpl
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.properties.Delegates

@ApplicationScope
class TrackingEventNotifierImpl(private val schedulersProvider: SchedulersProvider) : TrackingEventNotifier {

    private val queuedEvents: Queue<TrackingEvent> = ConcurrentLinkedQueue()

    /**
     * Any assignment of false, even a repeated one, drains the queued events in arrival order.
     */
    var isSuspended: Boolean by Delegates.observable(true) { _, _, newValue ->
        if (!newValue) {
            dequeue()
        }
    }

    private val eventBus = PublishSubject.create<TrackingEvent>()

    private fun dequeue() {
        generateSequence { queuedEvents.poll() }.forEach {
            eventBus.onNext(it)
        }
    }

    override fun getEventObservable(): Observable<TrackingEvent> =
        eventBus.observeOn(schedulersProvider.computation)

    override fun notifyEvent(event: TrackingEvent) {
        // Stamped at notify time, so queued events keep the screen that was current when they
        // occurred.
        event.screenSnippet = ScreenTrackingManagerImpl.currentScreenSnippet

        if (isSuspended) {
            queuedEvents.add(event)
        } else {
            eventBus.onNext(event)
        }
    }
}
