/*
 * Turns the tracking map for a Bundle into a javascript: URL string that assigns the map,
 * serialized to JSON, to window.trackingOverride.
 */
package app.tracking9

import android.os.Bundle
import app.serialization.GsonHelper

class TrackingOverrideScriptBuilder(
    private val jsonSerializer: GsonHelper,
    private val getTrackingDataMapUseCase: TrackingDataMapUseCase,
) {

    suspend fun buildTrackingOverrideScript(arguments: Bundle): String {
        val trackingDataMap = getTrackingDataMapUseCase.getTrackingDataMap(arguments)
        return "javascript:window.trackingOverride=${jsonSerializer.toJson(trackingDataMap)}"
    }
}
