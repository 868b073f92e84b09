/*
 * Stateless helpers for map views: initMapView starts a MapView and requests its map,
 * showLocationOnMap centres and marks a point, then switches to normal tiles, and resetMap clears
 * markers and hides the base map.
 */
package app.storefinder

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

object GoogleMapHelper {

    fun resetMap(map: GoogleMap) {
        map.clear()
        map.setMapType(GoogleMap.MAP_TYPE_NONE)
    }

    fun initMapView(mapView: MapView, callback: OnMapReadyCallback) {
        // Passing null means no saved map state is restored.
        mapView.onCreate(null)
        mapView.getMapAsync(callback)
    }

    fun showLocationOnMap(map: GoogleMap, location: LatLng, zoomLevel: Float) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel))
        map.addMarker(MarkerOptions().position(location))
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL)
    }
}
