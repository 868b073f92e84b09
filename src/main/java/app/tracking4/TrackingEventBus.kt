/*
 * Fans events from the TrackingEventProcessor flow out to registered handlers inside one
 * collecting coroutine. Handlers must be added before start, which checks class uniqueness and
 * replaces any earlier collection job. A handler that throws is logged and skipped, so the
 * remaining handlers still get the event. Exceptions from the upstream flow go to the replaceable
 * error handler, and collection then ends.
 */
package app.tracking4

import app.logging.Logger
import app.tracking2.TrackingEventProcessor
import com.taltatia.common.event.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TrackingEventBus<T : EventHandler>(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val subscriberScope: CoroutineScope
) {
    private var job: Job? = null
    /**
     * The set drops a repeated instance, while start also rejects distinct instances of the same
     * class.
     */
    private val handlers = HashSet<T>()
    private var errorHandler: (Throwable) -> Unit = { logHandlingError(it) }
    private val handlerInvoker: suspend (TrackingEvent) -> Unit = { event ->
        handlers.forEach { handler ->
            try {
                handler.process(event)
            } catch (e: Exception) {
                Logger.error(e).log()
            }
        }
    }

    fun addHandler(handler: T) {
        handlers.add(handler)
    }

    fun setErrorHandler(consumer: (Throwable) -> Unit) {
        errorHandler = consumer
    }

    fun start() {
        // Throws IllegalArgumentException before the old job is cancelled, so a failed start
        // leaves the previous subscription running.
        handlers.requireUniqueHandlerTypes()
        job?.cancel()
        job = subscriberScope.launch {
            trackingEventNotifier
                .events
                .catch {
                    // Only upstream exceptions reach this point, because handlerInvoker catches
                    // handler failures itself.
                    errorHandler(it)
                }
                .collect {
                    handlerInvoker(it)
                }
        }
    }

    private fun logHandlingError(it: Throwable) {
        Logger.error(
            it,
            "Issue in handling tracking event."
        ).log()
    }
}
