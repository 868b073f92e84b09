/*
 * Builds query parameters that carry the installation id and the tracking data map serialized as
 * JSON, both URL-encoded. The result has no leading "?" or "&", so the caller decides how to join
 * it.
 */
package app.quatefen

import android.os.Bundle
import app.serialization.GsonHelper
import app.state.loaders.StateLoader
import app.tracking9.TrackingDataMapUseCase
import app.ui.urlEncode
import com.taltatia.tracking.kraken.snippets.UserSessionSnippet

internal class TrackingParamsBuilder(
    private val getTrackingDataMapUseCase: TrackingDataMapUseCase,
    private val userSessionSnippetProvider: StateLoader<UserSessionSnippet>,
    private val jsonSerializer: GsonHelper,
) {
    suspend fun buildTrackingOverrideParams(): String {
        // An empty Bundle is passed, so the map is built with no extra arguments.
        val trackingDataMap = getTrackingDataMapUseCase.getTrackingDataMap(Bundle())
        val userSessionSnippet = userSessionSnippetProvider.load()

        // The map is serialized to JSON and then URL-encoded, so its quotes and braces cannot
        // break the query string.
        val trackingOverrideJson = jsonSerializer.toJson(trackingDataMap.toMap())
        val encodedTrackingOverride = trackingOverrideJson.urlEncode()
        val userInstallationId = userSessionSnippet.installId.urlEncode()

        return "userInstallationId=$userInstallationId&trackingOverride=$encodedTrackingOverride"
    }
}
