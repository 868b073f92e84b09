/*
 * Renders MapViewState on a Google Maps view: toolbar title, progress bar, location layer, camera,
 * markers and bottom padding. The map arrives asynchronously in onReady. A state that comes
 * earlier is kept as one pending Runnable, replaced by each newer state, and run once the map is
 * set. Markers are diffed against the last applied item list. markersById maps each map marker
 * back to its MapItem, so clicks become MarkerPressed events, and camera moves are sent as
 * CameraChanged events.
 */
package app.location3

import android.annotation.SuppressLint
import android.view.View
import app.image2.buildImageUrl
import app.imageurl.ImageSize
import app.logging.Logger
import app.map.markers.MapMarker
import app.map.state.CameraPosition2
import app.map.state.MapItem
import app.map.state.MapUiEvent
import app.map.state.MapViewState
import app.map.state.titleOf
import app.brochure9.AdImage
import app.model.Point
import app.mvi.BaseView
import app.storefinder.ui.StorefinderViewHolder
import app.strings.StringRes
import app.ui.dpToPx
import app.ui.setTitleFromInput
import clustering.toLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import image.loader.ImageLoader

@Suppress("MagicNumber")
class LocationMapView(
    private val imageLoader: ImageLoader
) : BaseView<MapUiEvent, MapViewState, StorefinderViewHolder>() {

    companion object

    /**
     * Keyed by the added marker's a() value, which is the same key used on click and on removal.
     */
    private val markersById = HashMap<String, MapMarker>()
    /**
     * Keyed by MapItem id; holds what loadBitmap returns for URL-based markers and is cleared when
     * the marker is removed.
     */
    private val iconCache = HashMap<String, Any?>()
    private var pendingStateUpdate: java.lang.Runnable? = null
    /**
     * The MapItem list last applied, used as the baseline for the next diff.
     */
    private val locations = mutableListOf<MapItem>()

    override suspend fun handleState(state: MapViewState) {
        Logger.debug("State $state")
        viewKit.toolbar.setTitleFromInput(state.title)
        viewKit.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.INVISIBLE
        // If two states arrive before the map loads, only the second is applied.
        if (viewKit.map == null) {
            Logger.debug("Delaying state update")
            pendingStateUpdate = java.lang.Runnable { updateMapState(state) }
        } else {
            Logger.debug("Updating state now")
            updateMapState(state)
        }
    }

    override fun onReady() {
        super.onReady()
        viewKit.toolbar.title = this.requireActivity().getString(StringRes.mapTitle)
        viewKit.progressBar.setIndeterminate(true)
        viewKit.mapView.a { map ->
            Logger.debug("Async map loaded")
            viewKit.map = map
            map.i(18.0f)
            map.j(13.0f)
            map.l {
                Logger.debug("Camera position changed: ${map.cameraPosition}, ${map.projection.visibleRegion}")
                val position = map.cameraPosition
                val visibleRegion = map.projection.visibleRegion
                // Built from the camera target, the a and b points of latLngBounds, and
                // position.b.
                sendEvent(MapUiEvent.CameraChanged(
                    CameraPosition2(
                        Point(position.target.a, position.target.b),
                        Point(visibleRegion.latLngBounds.a.a, visibleRegion.latLngBounds.a.b),
                        Point(visibleRegion.latLngBounds.b.a, visibleRegion.latLngBounds.b.b),
                        position.b
                    )
                ))
            }
            // Returning true consumes the click for known markers; returning false leaves the
            // map's default click handling in place.
            map.setOnMarkerClickListener { marker ->
                val item = markersById[marker.a()]
                if (item != null) {
                    sendEvent(MapUiEvent.MarkerPressed(item.mapItem))
                    true
                } else {
                    Logger.error("Location Marker is null").log()
                    false
                }
            }
            // This runs after the map field and listeners are set, and clearing it keeps the state
            // from being replayed.
            pendingStateUpdate?.run()
            pendingStateUpdate = null
        }
    }

    @SuppressLint("MissingPermission")
    private fun updateMapState(state: MapViewState) {
        Logger.debug("updateMapState($state)")
        // A state with isLocationEnabled false leaves the layer as it is.
        if (state.isLocationEnabled && viewKit.map?.isMyLocationEnabled == false) {
            viewKit.map?.isMyLocationEnabled = true
        }
        // A null centerPosition or mapMarkers leaves the camera or markers unchanged.
        state.centerPosition?.let {
            moveCamera(it, state.animateLocationChange)
        }
        state.mapMarkers?.let { updateMarkers(it) }
        // While a store or cluster is open, the padding reserves halfScreenHeight at the bottom of
        // the map; otherwise it is 0.
        val bottomPadding = if (state.openedStore != null || state.openedCluster != null) {
            viewKit.halfScreenHeight
        } else {
            0
        }
        viewKit.map?.setPadding(0, 0, 0, bottomPadding)
    }

    private fun moveCamera(location: Point, animate: Boolean) {
        Logger.debug("moveToLocation($location, $animate)")
        val latLng = location.toLatLng()
        val cameraPosition = CameraPosition.Builder().target(latLng).e(16f).build()
        if (animate) viewKit.map?.b(CameraUpdateFactory.newCameraPosition(cameraPosition))
        else viewKit.map?.g(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private fun updateMarkers(markers: List<MapItem>) {
        // Diffing uses MapItem equality: old [A, B] and new [B, C] adds C and removes A. Each
        // removed item is found by scanning markersById values.
        val addedMarkers = markers - locations
        for (marker in addedMarkers) {
            addMarker(marker)
        }
        val removedMarkers = locations - markers
        val markersToRemove = removedMarkers.mapNotNull { removed ->
            markersById.values.firstOrNull { it.mapItem == removed }
        }
        for (value in markersToRemove) {
            value.marker.b()
            markersById -= value.marker.a()
            iconCache -= value.mapItem.id
        }
        // The whole new list becomes the baseline, whether or not each marker was added.
        locations.clear()
        locations.addAll(markers)
    }

    /**
     * The parameter named locations is a single MapItem, not the field.
     */
    private fun addMarker(locations: MapItem) {
        val markerOptions = MarkerOptions()
            .position(locations.location.toLatLng())
        val marker = if (locations is MapItem.StoreItem) {
            markerOptions.d0(locations.titleOf)
        } else {
            markerOptions.d0("Cluster")
        }
        val addedMarker = viewKit.map?.addMarker(marker)
        if (addedMarker != null) {
            val item = MapMarker(addedMarker, locations)
            markersById.put(item.marker.a(), item)
            // URL images are requested at 47×69 dp converted to pixels, and a null URL is passed
            // as an empty string; resource markers load by id and are not cached.
            if (locations.marker !is AdImage.Resource) {
                val markerWidth = dpToPx(47f, requireActivity().resources)
                val markerHeight = dpToPx(69f, requireActivity().resources)
                val url = buildImageUrl(locations.marker, markerWidth, ImageSize.SMALL)
                iconCache[locations.id] = imageLoader.loadBitmap(
                    url ?: "", item, markerWidth, markerHeight, false
                )
            } else {
                imageLoader.loadResource((locations.marker as AdImage.Resource).resourceId, item)
            }
        }
    }

}
