package app.shelf2

import app.favorites2.ShelfPreferences
import app.tracking2.TrackingEventProcessor
import kotlinx.coroutines.CoroutineScope

/**
 * Shelf use case registered by app.di7.AppModule: the tracker of products opened in the internal
 * web view, the shelf preferences and the use case scope it runs in.
 */
class ShelfUseCase(
    private val productOpenInternalWebTracker: TrackingEventProcessor,
    private val shelfPreferences: ShelfPreferences,
    private val coroutineScope: CoroutineScope,
)
