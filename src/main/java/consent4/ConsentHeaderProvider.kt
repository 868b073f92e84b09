/*
 * Supplies a Taltatia-User-Consent request header built from two consent use cases, which are read
 * on each call. For example, internal tracking on and personalisation off gives
 * "internalTracking=allow;personalisation=deny". The url argument is not used, so every request
 * gets the same header.
 */
package consent4

import app.headers2.HeadersFetcher
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking12.IsPersonalisationEnabledUseCase

class ConsentHeaderProvider(
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
    private val isPersonalisationEnabledUseCase: IsPersonalisationEnabledUseCase
) : HeadersFetcher {
    private fun Boolean.toConsentValue() = if (this) "allow" else "deny"

    override suspend fun fetchHeaders(url: String): Map<String, String> {
        val consent = listOf(
            "internalTracking=${isInternalTrackingEnabledUseCase().toConsentValue()}",
            "personalisation=${isPersonalisationEnabledUseCase().toConsentValue()}"
        ).joinToString(";")
        return mapOf("Taltatia-User-Consent" to consent)
    }
}
