/*
 * Connects external tracking handlers to a handler registry. Construction routes registry errors
 * to a logger that ignores network failures. registerTrackingHandlers then creates eight handlers
 * that share one external tracker, adds each one to the registry, and starts the registry.
 * Afterwards it subscribes a list of event subscribers to the event bus.
 */
package app.tracking.setup

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import app.logging.Logger
import app.network.isNetworkException
import app.shelf.sorting.GetShelfSortingUseCase
import app.tracking.EventBus
import app.tracking.EventSubscriber
import app.tracking4.TrackingEventBus
import app.tracking4.TrackingEventHandler
import app.tracking4.requireUniqueHandlerTypes
import tracking.external.ExternalTracker
import tracking.external.handlers.AppTrackingHandler
import tracking.external.handlers.BrochureTrackingHandler
import tracking.external.handlers.CardTrackingHandler
import tracking.external.handlers.FavoriteTrackingHandler
import tracking.external.handlers.OfferTrackingHandler
import tracking.external.handlers.PageTrackingHandler
import tracking.external.handlers.SearchTrackingHandler
import tracking.external.handlers.ShelfSortingTrackingHandler

@StabilityInferred(parameters = 0)
class ExternalTrackingInitializer(
    private val trackingEventBus: EventBus,
    private val newExternalTracker: ExternalTracker,
    private val getShelfSortingUseCase: GetShelfSortingUseCase,
    private val trackingHandlerRegistry: TrackingEventBus<TrackingEventHandler>
) {

    private val errorHandler: (Throwable) -> Unit = {
        reportTrackingError(it)
    }

    /**
     * Runs at construction, so the error handler is in place before registerTrackingHandlers adds
     * or starts anything.
     */
    init {
        trackingHandlerRegistry.setErrorHandler(errorHandler)
    }

    /**
     * Receives each failure reported through the registry's error handler.
     */
    private fun reportTrackingError(it: Throwable) {
        // Network failures are expected and not worth reporting
        if (!it.isNetworkException) {
            Logger.error(it, "Could not track external event!").log()
        }
    }

    /**
     * Suppresses the lint check about ignored return values, because the results of the chained
     * calls are discarded.
     */
    @SuppressLint("CheckResult")
    fun registerTrackingHandlers() {
        // The whole list passes through requireUniqueHandlerTypes before any handler is added.
        // Only ShelfSortingTrackingHandler also takes the shelf sorting use case.
        listOf(
            ShelfSortingTrackingHandler(
                getShelfSortingUseCase = getShelfSortingUseCase,
                externalTracker = newExternalTracker,
            ),
            SearchTrackingHandler(
                externalTracker = newExternalTracker,
            ),
            FavoriteTrackingHandler(
                externalTracker = newExternalTracker,
            ),
            BrochureTrackingHandler(
                externalTracker = newExternalTracker,
            ),
            OfferTrackingHandler(
                externalTracker = newExternalTracker,
            ),
            PageTrackingHandler(
                externalTracker = newExternalTracker,
            ),
            CardTrackingHandler(
                externalTracker = newExternalTracker,
            ),
            AppTrackingHandler(
                externalTracker = newExternalTracker,
            )
        ).requireUniqueHandlerTypes().forEach {
            trackingHandlerRegistry.addHandler(it)
        }
        // Called only after all eight handlers have been added.
        trackingHandlerRegistry.start()

        // Subscribes each listed EventSubscriber to the event bus. With this list empty, no
        // subscription occurs.
        emptyList<EventSubscriber<*>>().requireUniqueHandlerTypes()
            .forEach { it.subscribe(trackingEventBus) }
    }

}
