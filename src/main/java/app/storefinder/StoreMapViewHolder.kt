/*
 * Shows one location on a MapView inside a RecyclerView item. The location arrives through
 * bindLocation and the map arrives asynchronously through initMapView. Each path calls
 * drawLocationIfReady, so drawing happens once both exist, in either order. unbindMap clears the
 * map and the drawn flag so a recycled holder can draw again.
 */
package app.storefinder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.BrochureSummary
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import landenor.letIfBothNonNull

open class StoreMapViewHolder(itemView: View, mapView: MapView, private val zoomLevel: Float) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Calls onDestroy on the MapView when the hosting lifecycle reaches ON_DESTROY.
     */
    private class MapLifecycleObserver(private val mapView: MapView) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mapView.onDestroy()
            }
        }
    }

    private var googleMap: GoogleMap? = null
    private var location: BrochureSummary? = null
    /**
     * Set once a location has been drawn; until unbindMap clears it, drawLocationIfReady returns
     * at once, so later bindLocation calls only store the location.
     */
    private var mapReady = false

    fun bindLocation(location: BrochureSummary) {
        this.location = location
        drawLocationIfReady()
    }

    fun unbindMap() {
        mapReady = false
        googleMap?.apply {
            GoogleMapHelper.resetMap(this)
        }
    }

    private fun drawLocationIfReady() {
        if (mapReady) return
        // The map is reset first, so a marker from an earlier location is removed before the new
        // one is drawn.
        letIfBothNonNull(location, googleMap) { location, googleMap ->
            GoogleMapHelper.resetMap(googleMap)
            GoogleMapHelper.showLocationOnMap(
                googleMap,
                LatLng(location.latitude, location.longitude),
                zoomLevel
            )
            mapReady = true
        }
    }

    init {
        // The observer is attached only when the item's context is itself a LifecycleOwner;
        // otherwise this class sets up no destroy call.
        itemView.context.let {
            if (it is LifecycleOwner) {
                it.lifecycle?.addObserver(MapLifecycleObserver(mapView))
            }
        }
        // The callback stores the map and retries drawing, which covers a location bound before
        // the map was ready.
        GoogleMapHelper.initMapView(mapView) { googleMap ->
            this.googleMap = googleMap
            drawLocationIfReady()
        }
    }
}
