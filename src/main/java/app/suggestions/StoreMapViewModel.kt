/*
 * Drives the store map for multi-store selections. Camera changes go through showMapMarkers, which
 * skips refreshes that are filtered out, too far zoomed out or too small. Otherwise it cancels any
 * running load and launches getMarkers in scope. getMarkers fetches clustered stores for an
 * enlarged area and sends them as map effects. The fields lastCameraPosition, markersJob,
 * selectedFilter and firstLoad are shared across events. Initialized and
 * PublisherSuggestionPressed reset them so the next load shows a title and can auto-select the
 * first marker.
 */
package app.suggestions

import androidx.lifecycle.viewModelScope
import app.brochure9.BrochureSummary as LatLng
import app.brochure9.StoreExtra
import app.common.ButtonState
import app.location4.Location2
import app.map.state.CameraPosition2
import app.map.state.MapEffect
import app.map.state.MapItem
import app.map.state.MapUiEvent
import app.map.state.StoreSelection
import app.map.state.titleOf
import app.mvi.BaseViewModel
import app.storefinder3.ClusteredStoresLoader
import app.storefinder3.DistanceCalculator
import landenor.orThrow
import domain.GetUserLocationWithFallbackUseCase
import domain.IsLocationEnabledUseCase
import app.map.LatLngBounds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger
import res.StringRes

class StoreMapViewModel(
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val getStoreClustersUseCase: ClusteredStoresLoader,
    private val hasLocationPermissionsUseCase: IsLocationEnabledUseCase,
    private val getDistanceBetweenLocationsUseCase: DistanceCalculator,
) : BaseViewModel<MapUiEvent, MapEffect>() {

  /**
   * Camera position of the last launched refresh; null means the next refresh is never skipped as
   * too small a move.
   */
  private var lastCameraPosition: CameraPosition2? = null
  /**
   * Only the most recent marker load is kept; earlier ones are cancelled before a new one starts.
   */
  private var markersJob: Job? = null
  private var selectedFilter: StoreSelection =
    StoreSelection.MultipleStores(StoreExtra.Unspecified)
  /**
   * True until a filtered load has auto-selected its first marker; it is set back to true by
   * Initialized and PublisherSuggestionPressed.
   */
  private var firstLoad = true

  private suspend fun centerOnUserLocation2() {
    Logger.debug("centerOnUserLocation()")
    val location: Location2 = getUserLocationUseCase.getUserLocationWithFallback()
    sendEffect(MapEffect.CenterOnLocation(location.toLatLng()))
  }

  private suspend fun getMarkers(
    cameraPosition: CameraPosition2,
    extraArea: Double,
    storeFilter: StoreExtra,
    clusterRadius: Double,
  ) {
    Logger.debug(
      "getMarkers($cameraPosition, $extraArea, $storeFilter, $clusterRadius)"
    )
    // The camera's bounds are widened by extraArea on every side, added to raw latitude and
    // longitude values. For example, southWest (48.0, 11.0), northEast (48.2, 11.3) and extraArea
    // 7.0 give (41.0, 4.0, 55.2, 18.3).
    val extraRegion: LatLngBounds =
      LatLngBounds(
        cameraPosition.southWest.latitude - extraArea,
        cameraPosition.southWest.longitude - extraArea,
        cameraPosition.northEast.latitude + extraArea,
        cameraPosition.northEast.longitude + extraArea,
      )

    val clusteredStoresResult: Result<List<MapItem>> =
      getStoreClustersUseCase.loadClusteredStores(
        bounds = extraRegion,
        storeFilter = storeFilter,
        thresholdKm = clusterRadius,
      )
    Logger.debug(
      "getMarkers(" +
        (cameraPosition) +
        ", " +
        (extraArea) +
        ", " +
        (storeFilter) +
        ", " +
        (clusterRadius) +
        ") 2"
    )
    val exception: Throwable? = clusteredStoresResult.exceptionOrNull()
    val clusteredStores: List<MapItem>
    if (exception != null) {
      Logger.debug(
        "getMarkers(" +
          (cameraPosition) +
          ", " +
          (extraArea) +
          ", " +
          (storeFilter) +
          ", " +
          (clusterRadius) +
          ") 3"
      )
      // A failed load clears the map's markers and returns, leaving firstLoad unchanged so the
      // next successful load is still treated as the first.
      clusteredStores = emptyList()
      sendEffect(MapEffect.ShowMapMarkers(markers = clusteredStores))
      return
    }
    // Reached only when the result carries no exception.
    clusteredStores = clusteredStoresResult.orThrow
    Logger.debug(
      "getMarkers(" +
        (cameraPosition) +
        ", " +
        (extraArea) +
        ", " +
        (storeFilter) +
        ", " +
        (clusterRadius) +
        ") 4"
    )
    // A title is sent on every load while firstLoad is true; with an Unspecified filter showTitle
    // produces no title.
    if (firstLoad) {
      Logger.debug(
        "getMarkers(" +
          (cameraPosition) +
          ", " +
          (extraArea) +
          ", " +
          (storeFilter) +
          ", " +
          (clusterRadius) +
          ") 5"
      )
      showTitle(clusteredStores, storeFilter)
    }
    // Only a first load with a specific filter centres on the first marker and presses it. With
    // Unspecified, firstLoad is never cleared here.
    val isFiltered: Boolean = firstLoad && storeFilter != StoreExtra.Unspecified
    if (isFiltered) {
      firstLoad = false
      Logger.debug(
        "getMarkers(" +
          (cameraPosition) +
          ", " +
          (extraArea) +
          ", " +
          (storeFilter) +
          ", " +
          (clusterRadius) +
          ") 6"
      )
      sendEffect(
        MapEffect.ShowMapMarkers(clusteredStores, clusteredStores.firstOrNull()?.location)
      )
      // An empty result still sends the markers effect with no location, but no MarkerPressed
      // event.
      val clusteredStore: MapItem? = clusteredStores.firstOrNull()
      if (clusteredStore != null) {
        sendEvent(MapUiEvent.MarkerPressed(clusteredStore))
      }
    } else {
      Logger.debug(
        "getMarkers(" +
          (cameraPosition) +
          ", " +
          (extraArea) +
          ", " +
          (storeFilter) +
          ", " +
          (clusterRadius) +
          ") 7"
      )
      sendEffect(MapEffect.ShowMapMarkers(clusteredStores))
    }
  }

  /**
   * Builds the title button from the markers. A Publisher filter uses the first marker's titles; a
   * Brochure filter depends on how many titles the first marker has.
   */
  private fun showTitle(markers: List<MapItem>, storeFilter: StoreExtra) {
    // Get title from first marker

    if (markers.isEmpty()) {
      return
    }
    val toTitleOrNull: ButtonState? =
      when (storeFilter) {
        is StoreExtra.Publisher -> {
          val toTitle = titleOf(markers.first())
          ButtonState.Multiple(toTitle)
        }

        is StoreExtra.Brochure -> {
          val titles = markers.map { mapItem -> titleOf(mapItem) }
          // titleCount is the number of titles on the first marker: exactly one gives a Single
          // button, any other count gives Multiple.
          val titleCount: Int = titles.first().size
          if (titleCount == 1) {
            ButtonState.Single(StringRes)
          } else {
            ButtonState.Multiple(titleOf(markers.first()))
          }
        }

        is StoreExtra.Unspecified -> null
      }
    // Send to button title state

    toTitleOrNull?.let { state: ButtonState -> sendEffect(MapEffect.ShowTitle(state)) }
  }

  private suspend fun showMapMarkers(cameraPosition: CameraPosition2) {
    Logger.debug("showMapMarkers($cameraPosition)")
    // A local copy fixes the filter for this call, even if an event replaces the field meanwhile.
    val selectedFilter = selectedFilter
    val shouldFilterByStore: Boolean = selectedFilter is StoreSelection.MultipleStores
    val storeSelection = selectedFilter as? StoreSelection.MultipleStores
    val storeFilter: StoreExtra? = storeSelection?.storeFilter

    // Branches are checked in order, and all but the last skip the refresh. Refreshes need a
    // MultipleStores selection and a zoom above 10. A move of at least 50 metres, or any zoom-out,
    // from the last refreshed position also forces a refresh.
    when {
      // Safeguard: no multi-store selection
      !shouldFilterByStore -> {}

      storeFilter == null -> {}

      // Safeguard: zoomed out too far
      cameraPosition.zoom <= 10F -> {}

      // Only refresh markers if moved or zoomed out
      lastCameraPosition != null &&
        getDistanceBetweenLocationsUseCase.distanceMeters(
          lastCameraPosition!!.cameraLocation,
          cameraPosition.cameraLocation,
        ) < 50F && lastCameraPosition!!.zoom <= cameraPosition.zoom -> {}

      // Refresh markers
      else -> {
        sendEffect(MapEffect.HideMarkers)
        // Cancelling the earlier job stops a slower older load from sending markers after this
        // newer one.
        markersJob?.cancel()
        // Stored before launching, so the next camera change is compared against this position.
        lastCameraPosition = cameraPosition
        val extraDistance: Double =
          if (storeFilter == StoreExtra.Unspecified) {
            0.0
          } else {
            BASE_DISTANCE_KM
          }
        // The corner-to-corner distance in metres divided by 100 becomes the cluster threshold; a
        // 5,000 metre diagonal gives 50.0.
        val zoomRadiusKm: Double =
          getDistanceBetweenLocationsUseCase.distanceMeters(
            cameraPosition.southWest,
            cameraPosition.northEast,
          ) / 100.0
        markersJob =
          scope.launch {
            getMarkers(
              cameraPosition = cameraPosition,
              extraArea = extraDistance,
              storeFilter = storeFilter,
              clusterRadius = zoomRadiusKm,
            )
          }
      }
    }
  }

  override suspend fun onEvent(event: MapUiEvent) {
    Logger.debug("onEvent($event)")
    when (event) {
      is MapUiEvent.Initialized -> {
        firstLoad = true
        selectedFilter = event.filter
        // Clearing lastCameraPosition before showMapMarkers keeps the small-move check from
        // skipping this refresh.
        val cameraPosition = lastCameraPosition
        if (cameraPosition == null) {
          // On start, center on user location
          centerOnUserLocation2()
        } else {
          // Otherwise show map markers at last location
          lastCameraPosition = null
          showMapMarkers(cameraPosition)
        }
        // The selection is cleared only when location is enabled.
        if (hasLocationPermissionsUseCase.isLocationEnabled()) {
          sendEffect(MapEffect.ClearSelection)
        }
      }

      is MapUiEvent.CameraChanged -> {
        showMapMarkers(cameraPosition = event.cameraPosition)
      }

      is MapUiEvent.PublisherSuggestionPressed -> {
        // Makes the next load show a title and press the first marker of the chosen publisher.
        firstLoad = true
        selectedFilter =
          StoreSelection.MultipleStores(StoreExtra.Publisher(event.publisherSuggestion.publisherId))
        val cameraPosition = lastCameraPosition
        // Without a known camera position, nothing loads until the next CameraChanged event.
        if (cameraPosition != null) {
          lastCameraPosition = null
          showMapMarkers(cameraPosition)
        }
      }

      else -> {
        // No action needed
      }
    }
  }

  private companion object {
    /**
     * Passed as extraArea only when the filter is not Unspecified.
     */
    private const val BASE_DISTANCE_KM: Double = 7.0
  }
}
