/*
 * Holds one snapshot of a map camera: its centre, the south-west and north-east corners of the
 * visible bounds, and the zoom level.
 */
package com.taltatia.zenrorix.sio.bottomsheet.map

import com.google.android.gms.maps.model.LatLng

data class CameraChangeParams(
    internal val cameraPosition : LatLng,
    internal val southWestLat: Double,
    internal val southWestLng: Double,
    internal val northEastLat: Double,
    internal val northEastLng: Double,
    internal val zoom: Float
)
