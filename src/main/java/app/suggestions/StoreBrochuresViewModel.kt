/*
 * Turns map UI events into map effects and loads brochures for the chosen store. A pressed store
 * marker always shows the store and starts a brochure load. A pressed store does the same, but
 * loads brochures only when the store has any. Loaded brochures come back later as a ShowBrochures
 * effect. Only one load runs at a time, because each new load cancels the previous job.
 */
package app.suggestions

import app.brochure11.BrochuresByStoreFetcher
import app.brochure9.StoreId
import app.logging.Logger
import app.map.state.MapEffect
import app.map.state.MapItem
import app.map.state.MapUiEvent
import app.map.state.toStoreBrochureState
import app.mvi.BaseViewModel
import app.validity.ValidityFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class StoreBrochuresViewModel(
    private val getBrochuresForStoreUseCase: BrochuresByStoreFetcher,
    private val validityFormatter: ValidityFormatter
) : BaseViewModel<MapUiEvent, MapEffect>() {

    /**
     * Holds the running brochure load so that the next selection can cancel it; without this, an
     * older store's brochures could arrive after a newer store is shown.
     */
    private var loadJob: Job? = null
    private fun loadBrochures(storeId: StoreId) {
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            Logger.debug("loadBrochures($storeId)")
            // A failure is only logged and sends no effect, so the UI keeps what it already shows.
            getBrochuresForStoreUseCase.getBrochuresByStoreId(storeId)
                .onFailure { Logger.error(it, "Could not load brochures for $storeId") }
                .onSuccess { brochures ->
                    Logger.debug("loadBrochures($storeId) 3")
                    val previews = brochures.map { brochure -> brochure.toStoreBrochureState(validityFormatter = validityFormatter) }
                    sendEffect(MapEffect.ShowBrochures(previews))
                }
        }
    }

    override suspend fun onEvent(event: MapUiEvent) {
        Logger.debug("onEvent($event)")
        // Events that match no branch are ignored; the marker branches check the event type and
        // the marker type together so the smart cast on event.marker holds inside each branch.
        when {
            event is MapUiEvent.MarkerPressed && event.marker is MapItem.StoreItem -> {
                val store = event.marker.store
                // ShowStore is sent before the load starts, so the store is shown before its
                // brochures arrive.
                sendEffect(MapEffect.ShowStore(store))
                loadBrochures(store.id)
            }
            event is MapUiEvent.MarkerPressed && event.marker is MapItem.ClusterItem -> {
                sendEffect(MapEffect.ShowStoreCluster(event.marker.storeCluster))
            }
            event is MapUiEvent.StorePressed -> {
                sendEffect(MapEffect.ShowStore(event.store))
                if (event.store.hasBrochures) {
                    loadBrochures(event.store.id)
                }
            }
            event is MapUiEvent.BackPressed -> {
                sendEffect(MapEffect.ZoomToFit)
            }
        }
    }
}
