package com.taltatia.api.global_account.domain.usecase

import com.taltatia.api.global_account.domain.repository.GlobalAccountRepository
import com.taltatia.common.coroutines.retry
import com.taltatia.common.log.Hipster
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetches the Taltatia account id once in the background so later callers find it ready. Nothing is
 * handed back to the caller.
 */
class PreloadTaltatiaAccountIdUseCase internal constructor(
    private val globalAccountRepository: GlobalAccountRepository,
    private val appSettings: AppSettings,
    private val coroutineScope: CoroutineScope
) {
    fun run() {
        // run returns at once, and the fetch lives as long as the injected scope.
        coroutineScope.launch {
            val isTrackingOptOut = appSettings.tracking.isTrackingOptOut
            // If the user opted out of tracking, the id is never requested and nothing is logged.
            if (isTrackingOptOut) {
                return@launch
            }

            // Fetch the account id in the background so later callers find it ready
            retry(
                expr = { globalAccountRepository.getTaltatiaAccountId() },
                retries = MAX_RETRIES,
                onError = { throwable ->
                    Hipster.e(throwable, "Could not initialize taltatia account id").send()
                },
                onSuccess = { taltatiaAccountId -> Hipster.d("Loaded taltatia account id $taltatiaAccountId") }
            )
        }
    }

    companion object {
        private const val MAX_RETRIES = 3
    }
}
