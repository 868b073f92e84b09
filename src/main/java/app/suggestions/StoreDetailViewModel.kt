/*
 * Shows one chosen store on the map. An Initialized event with a SingleStore selection makes
 * onEvent call showStore2. That method hides the current markers and loads the store's marker. On
 * success it sends a title, a single marker centred on the store's location, and a MarkerPressed
 * event fed back through sendEvent. Other events and selections do nothing.
 */
package app.suggestions

import app.brochure9.StoreId
import app.common.ButtonState
import app.map.state.MapEffect
import app.map.state.MapItem
import app.map.state.MapUiEvent
import app.map.state.StoreSelection
import app.mvi.BaseViewModel
import app.storefinder3.StoreMarkerLoader
import app.logging.Logger

class StoreDetailViewModel(
  private val getStoreMarkerUseCase: StoreMarkerLoader,
) : BaseViewModel<MapUiEvent, MapEffect>() {

  private suspend fun showStore2(storeId: StoreId) {
    // Markers are hidden before the load, so the map shows no markers from earlier while the
    // result is pending.
    sendEffect(MapEffect.HideMarkers)
    val mapItemResult: Result<MapItem> = getStoreMarkerUseCase.loadStoreMarker(storeId = storeId)
    // On failure the map is given an empty marker list, so it is not left with hidden markers and
    // nothing else.
    mapItemResult.exceptionOrNull()?.let { exception ->
      Logger.error(exception, "showStore($storeId) 1")
      sendEffect(MapEffect.ShowMapMarkers(markers = emptyList()))
    }
    if (mapItemResult.isSuccess) {
      // The cast requires a successful load to yield a MapItem.StoreItem; any other MapItem
      // subtype throws here.
      val storeItem: MapItem.StoreItem = mapItemResult.getOrNull() as MapItem.StoreItem
      Logger.debug("showStore($storeId) 2")
      sendEffect(MapEffect.ShowTitle(ButtonState.Multiple(titles = storeItem.store.titles)))
      sendEffect(MapEffect.ShowMapMarkers(listOf(storeItem), storeItem.location))
      sendEvent(MapUiEvent.MarkerPressed(mapItem = storeItem))
    }
  }

  override suspend fun onEvent(event: MapUiEvent) {
    Logger.debug("onEvent($event)")
    when (event) {
      is MapUiEvent.Initialized -> {
        when (val filter: StoreSelection = event.filter) {
          is StoreSelection.SingleStore -> {
            showStore2(filter.storeId)
          }

          else -> {
            // Other filter types are ignored here
          }
        }
      }

      else -> {
        // No action needed
      }
    }
  }
}
