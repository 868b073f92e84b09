/*
 * Supplies the advertising-id header, ignoring the url, only while internal tracking is enabled;
 * otherwise it adds no key at all.
 */
package app.tracking3

import app.contract.ValueProvider
import app.headers2.HeadersFetcher
import app.tracking12.IsInternalTrackingEnabledUseCase

class AdvertisingIdHeaders(
    private val advertiserIdProvider: ValueProvider,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
) : HeadersFetcher {

    override suspend fun fetchHeaders(url: String): Map<String, String> {
        if (isInternalTrackingEnabledUseCase()) {
            // A null token becomes an empty string, so the key stays present.
            return mapOf(
                "user_advertising_id" to advertiserIdProvider.getToken().orEmpty()
            )
        } else {
            return emptyMap()
        }
    }
}
