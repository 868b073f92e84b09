/*
 * Supplies an impression id, a tracking payload and debug entries, empty by default.
 */
package app.tracking6

import analytics.TrackingData

interface TrackableData<out T : TrackingData> {
    val impressionId: String
    val trackingData: T
    val debugInfo get() : Map<String, String> = emptyMap()
}
