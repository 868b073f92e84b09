/*
 * Decides whether fetched update info should be shown. Hard updates always pass. A soft update
 * passes only while its stored per-id show count is below its limit, and each pass increments that
 * count.
 */
package app.update.usecase

import app.brochure9.AppUpdateInfo
import landenor.MessageException
import com.taltatia.settings.PreferencesSettings

class AppUpdateCheckUseCase(
    private val getAppUpdateUseCase: GetAppUpdateUseCase,
    private val preferences: PreferencesSettings,
) {
    suspend fun checkAppUpdate(): Result<AppUpdateInfo> {
        // A failed fetch is returned unchanged through the trailing elvis.
        return getAppUpdateUseCase.fetchAppUpdate().let { result ->
            result.getOrNull()?.let { lastUpdate ->
                when (lastUpdate) {
                    is AppUpdateInfo.Hard -> Result.success(lastUpdate)

                    is AppUpdateInfo.Soft -> {
                        val featureFlag = preferences.getFeatureFlags()
                        val currentShowCount = featureFlag.getCount(lastUpdate.id)
                        // A limit of zero or less never shows. With limit 3 and count 2 the update
                        // shows and 3 is stored, so the next call fails.
                        val canShow = lastUpdate.maxViewCount > 0L &&
                            currentShowCount < lastUpdate.maxViewCount

                        if (canShow) {
                            preferences.getFeatureFlags().setCount(lastUpdate.id, currentShowCount + 1)
                            Result.success(lastUpdate)
                        } else {
                            // An exhausted soft update is reported as a failure, the same as None.
                            Result.failure(MessageException())
                        }
                    }

                    is AppUpdateInfo.None -> Result.failure(MessageException())
                }
            } ?: result
        }
    }
}
