/*
 * Delivers tracking events to handlers registered by class. subscribe stores suspend handlers per
 * KClass under a lock. publish picks the handlers whose type is the event's class or a supertype,
 * binds each one to the event, and emits them as one batch into a shared flow. startCollecting
 * runs each batch on handlersDispatcher. A cache-manager listener stops collection, drops the
 * replayed batch and restarts collection only if it had been running.
 */
package app.tracking

import app.logging.Logger
import com.taltatia.common.cache.CacheManager
import com.taltatia.common.event.TrackingEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventBus(
    private val subscriberScope: CoroutineScope,
    private val publisherScope: CoroutineScope,
    private val handlersDispatcher: CoroutineDispatcher,
    cacheManager: CacheManager,
) {

    /**
     * Non-null while a collector runs; startCollecting uses it to avoid starting a second
     * collector.
     */
    private var job: Job? = null

    /**
     * With replay = 1, a collector started later still gets the latest batch. extraBufferCapacity
     * lets emit go on without suspending while up to 10000 further batches wait for a slow
     * collector.
     */
    private val eventFlow: MutableSharedFlow<ActionBatch> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 10000
    )

    // Use MutableHandlerRegistry for mutable access during subscription
    // This map stays mutable but modifications are always synchronized
    internal val registeredHandlers = mutableMapOf<KClass<out TrackingEvent>, MutableHandlerRegistry>()

    // A cache that maps an event class to a list of compatible base classes.
    private val handlerTypeCache = mutableMapOf<KClass<out TrackingEvent>, List<KClass<out TrackingEvent>>>()

    /**
     * Resetting the replay cache must happen before the restart; otherwise the new collector would
     * rerun the last batch.
     */
    init {
        cacheManager.addListener {
            // A SharedFlow never closes, so the collector job tells whether collection was running
            val hadCollector = job != null

            // Cancel and reset job
            job?.cancel()
            job = null

            // Clear the replay cache so a new collector does not receive old events.
            eventFlow.resetReplayCache()

            // Only restart if previously running
            if (hadCollector) {
                startCollecting()
            }
        }
    }

    /**
     * Collects the handlers registered for the event's class and its supertypes.
     */
    private fun <T : TrackingEvent> collectHandlers(event: T): HandlerRegistry {
        // The same lock as subscribe guards both maps, so lookups never see a half-updated
        // registry or cache.
        synchronized(registeredHandlers) {
        // Example: with handlers for TrackingEvent and A registered, an event of subclass B of A
        // gets [TrackingEvent, A]. The keys follow the map's insertion order and are cached per
        // concrete class until the next subscribe.
        val handlerKeys = handlerTypeCache.getOrPut(event::class) {
            val keys = mutableListOf<KClass<out TrackingEvent>>()
            registeredHandlers.keys.forEach { registeredType ->
                if (registeredType.java.isAssignableFrom(event::class.java)) {
                    keys.add(registeredType)
                }
            }
            keys
        }

        if (handlerKeys.isEmpty()) {
            return EMPTY_HANDLERS
        }

        // Handlers are copied into a new registry, so publish can iterate them outside the lock
        // while subscribe keeps appending.
        val result = MutableHandlerRegistry()
        handlerKeys.forEach { eventClass ->
            registeredHandlers[eventClass]?.let { registry ->
                registry.handlers.forEach { result.addHandler(it) }
                registry.suspendHandlers.forEach { result.addSuspendHandler(it) }
            }
        }
        return result
        }
    }

    fun <T : TrackingEvent> subscribe(type: KClass<T>, handler: suspend (T) -> Unit) {
        // Synchronize the entire subscription operation
        synchronized(registeredHandlers) {
            val registry = registeredHandlers[type]
            if (registry != null) {
                // The cast is needed because the registry holds suspend (Any) -> Unit. Matching in
                // collectHandlers passes this handler only events assignable to type.
                registry.addSuspendHandler(handler as suspend (Any) -> Unit)
            } else {
                val newRegistry = MutableHandlerRegistry()
                newRegistry.addSuspendHandler(handler as suspend (Any) -> Unit)
                registeredHandlers[type] = newRegistry
            }
            // A newly added type may match classes already cached, so the whole cache is dropped.
            handlerTypeCache.clear()
        }
    }

    fun <T : TrackingEvent> publish(event: T) {
        val handlerRegistry = collectHandlers(event)
        // Each handler is wrapped in a closure that captures the event, so a batch carries no type
        // information.
        val handlerActions = handlerRegistry.handlers
            .filterIsInstance<(T) -> Unit>()
            .map { handler -> suspend { handler(event) } }
        val suspendActions = handlerRegistry.suspendHandlers
            .filterIsInstance<suspend (T) -> Unit>()
            .map { handler -> suspend { handler(event) } }

        // Nothing is emitted when no handler matches.
        if (handlerActions.isNotEmpty() || suspendActions.isNotEmpty()) {
            // Emitting in a new coroutine lets publish return without waiting on the flow.
            publisherScope.launch {
                eventFlow.emit(ActionBatch(handlerActions + suspendActions))
            }
        }
    }

    /**
     * Returns false, and does nothing, when a collector already exists.
     */
    fun startCollecting(): Boolean {
        if (job != null) return false

        job = subscriberScope.launch {
            eventFlow.collect { batch ->
                launch(handlersDispatcher) {
                    // Actions within a batch run one after another; a failing action is logged and
                    // the next one still runs.
                    batch.actions.forEach { action ->
                        try {
                            action()
                        } catch (e: Throwable) {
                            Logger
                                .error(e, "Issue in handling new tracking event")
                                .log()
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Groups every action for one published event into a single emission.
     */
    private class ActionBatch(
        val actions: List<suspend () -> Unit>
    )

    /**
     * Read access to registered handlers.
     */
    interface HandlerRegistry {
        val handlers: List<Function1<*, Unit>>
        val suspendHandlers: List<suspend (Any) -> Unit>
    }

    /**
     * Mutable implementation of HandlerRegistry.
     */
    class MutableHandlerRegistry : HandlerRegistry {
        /**
         * Besides copying in collectHandlers, only addHandler fills this list; subscribe adds only
         * suspend handlers.
         */
        private val handlerList = mutableListOf<Function1<*, Unit>>()
        private val suspendHandlerList = mutableListOf<suspend (Any) -> Unit>()

        // Expose read-only views of the mutable lists
        override val handlers: List<Function1<*, Unit>> = handlerList

        /**
         * These are views of the backing lists, so later adds show up through them.
         */
        override val suspendHandlers: List<suspend (Any) -> Unit> = suspendHandlerList

        fun addHandler(handler: Function1<*, Unit>) {
            handlerList.add(handler)
        }

        fun addSuspendHandler(handler: suspend (Any) -> Unit) {
            suspendHandlerList.add(handler)
        }
    }

    companion object {
        /**
         * Empty handler registry singleton for cases when no handlers are registered.
         */
        private val EMPTY_HANDLERS = object : HandlerRegistry {
            override val handlers: List<Function1<*, Unit>> = emptyList()
            override val suspendHandlers: List<suspend (Any) -> Unit> = emptyList()
        }
    }
}
