/*
 * Supplies account-id request headers as a HeadersFetcher and ignores the url. The same value goes
 * under an underscore key and a hyphenated key, so both spellings always arrive together.
 */
package app.tracking3

import app.headers2.HeadersFetcher
import app.settings.UserSettings
import app.tracking12.IsInternalTrackingEnabledUseCase

class AccountIdHeaders(
    private val userSettings: UserSettings,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
) : HeadersFetcher {

    override suspend fun fetchHeaders(url: String): Map<String, String> {
        // Copied to a local so that the null check smart-casts it to String for the map.
        val accountId = userSettings.taltatiaAccountId
        if (isInternalTrackingEnabledUseCase() && accountId != null) {
            return mapOf(
                "taltatia_account_id" to accountId,
                "Taltatia-Account-Id" to accountId
            )
        } else {
            // Headers are still sent, but empty, when tracking is off or no account exists
            return mapOf(
                "taltatia_account_id" to "",
                "Taltatia-Account-Id" to ""
            )
        }
    }
}
