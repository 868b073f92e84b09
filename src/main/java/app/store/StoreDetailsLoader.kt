package app.store

import app.brochure11.BrochureByIdFetcher
import app.language4.AppConfig
import app.tracking2.TrackingEventProcessor
import app.venue.hours.OpeningHoursMapper
import domain.GetUserLocationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Loader of a store's details (the store, its area's stores, opening hours, the user's distance,
 * the brochure it was opened from), registered by app.di7.AppModule's venue definitions with the
 * application-wide use case scope and the IO dispatcher.
 */
class StoreDetailsLoader(
    private val getStoreUseCase: GetStoreUseCase,
    private val getStoresUseCase: GetStoresUseCase,
    private val storeStateMapper: OpeningHoursMapper,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val getBrochureUseCase: BrochureByIdFetcher,
    private val appConfig: AppConfig,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
)
