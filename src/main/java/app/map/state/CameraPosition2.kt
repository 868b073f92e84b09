package app.map.state

import app.brochure9.BrochureSummary

/**
 * Camera point, the visible area's south-west and north-east corners, and zoom level.
 */
data class CameraPosition2(
    val cameraLocation: BrochureSummary,
    val southWest: BrochureSummary,
    val northEast: BrochureSummary,
    val zoom: Float,
)
