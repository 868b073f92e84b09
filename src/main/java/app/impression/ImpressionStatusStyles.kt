/*
 * Maps an impression's tracking state to the overlay's translucent fill color and its status
 * label.
 */
package app.impression

import android.graphics.Color
import geometry.Impression

object ImpressionStatusStyles {

    /**
     * Blue and green at alpha 128, gray at alpha 100; the exhaustive when forces a branch for any
     * new state.
     */
    fun getStatusColor(impression: Impression<*>): Int = when (impression.trackingState) {
        Impression.TrackingState.ALREADY_TRACKED -> Color.argb(128, 0x00, 0x00, 0xFF)
        Impression.TrackingState.TO_BE_TRACKED -> Color.argb(128, 0x00, 0xFF, 0x00)
        Impression.TrackingState.PRELIMINARY -> Color.argb(100, 0x80, 0x80, 0x80)
    }

    fun getStatusLabel(state: Impression.TrackingState): String = when (state) {
        Impression.TrackingState.PRELIMINARY -> "not yet tracked"
        Impression.TrackingState.TO_BE_TRACKED -> "just tracked"
        Impression.TrackingState.ALREADY_TRACKED -> "already tracked"
    }
}
