/*
 * Tracking event with new coordinates and their source: list, manual search or auto-detection.
 */
package tracking.location

import com.taltatia.common.event.TrackingEvent

internal data class LocationChangeTriggered(val lat: Double, val lng: Double, val inputType: InputType) : TrackingEvent() {
    enum class InputType {
        List,
        ManualSearch,
        AutoDetect,
    }
}
