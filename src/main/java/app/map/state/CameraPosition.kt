/*
 * Holds the map camera's centre, visible-bounds corners and zoom level.
 */
package app.map.state

import app.brochure9.BrochureSummary

internal data class CameraPosition(
    val cameraLocation: BrochureSummary,
    val southWest: BrochureSummary,
    val northEast: BrochureSummary,
    val zoom: Float,
)
