/*
 * Builds a URL query string from the user's last location, the installation identifier, a title
 * flag and the partner id. When internal tracking is disabled, it also adds a tracking opt-out
 * flag.
 */
package app.quatefen

import android.content.Context
import app.R
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.ui.urlEncode
import domain.GetUserLocationUseCase
import identity.IdentityProvider

internal class QuateFenBuilder(
    context: Context,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val installationIdProvider: IdentityProvider,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
) {
    /**
     * Read once from resources at construction and appended without URL encoding, unlike the other
     * values.
     */
    private val partner = context.getString(R.string.partner_id)

    suspend fun buildQuateFen(showTitle: Boolean): String {
        // The opt-out parameter is appended only when internal tracking is disabled. Otherwise it
        // is left out rather than sent as false.
        val trackingOptOut = !isInternalTrackingEnabledUseCase()
        val userLocation = getLastUserLocationUseCase.getUserLocation()
        // The leading "?" means the result is appended directly to a base URL that has no query of
        // its own.
        return "?lat=${userLocation.latitude.urlEncode()}" +
            "&lng=${userLocation.longitude.urlEncode()}" +
            "&sessionId=${installationIdProvider.identifier().value.urlEncode()}" +
            "&showTitle=${showTitle.urlEncode()}" +
            "&partner=$partner" +
            if (trackingOptOut) "&trackingOptOut=true" else ""
    }
}
