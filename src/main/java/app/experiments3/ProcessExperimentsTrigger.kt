/*
 * Records a marker tracking event, then runs experiment filtering in GlobalScope on the injected
 * dispatcher, so start returns before filtering finishes.
 */
package app.experiments3

import app.tracking.event.MarkerEventC
import app.tracking2.TrackingEventProcessor
import experiments2.NewExperimentsFilter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProcessExperimentsTrigger(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val processExperimentsUseCase: NewExperimentsFilter,
    private val ioDispatcher: CoroutineContext
) {

    fun start () {
        // The event is tracked on the caller's thread, before the background work is launched.
        trackingEventNotifier.track(MarkerEventC())
        // Processed in the background, detached from any caller scope
        GlobalScope.launch(ioDispatcher) {
            processExperimentsUseCase.filterNewExperiments("apptimize", emptyList())
        }
    }
}
