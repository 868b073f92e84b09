package app.update.usecase

import app.brochure9.AppUpdateInfo
import landenor.MessageException
import com.taltatia.settings.PreferencesSettings

class AppUpdateCheckUseCase(
    private val getAppUpdateUseCase: GetAppUpdateUseCase,
    private val preferences: PreferencesSettings,
) {
    suspend fun checkAppUpdate(): Result<AppUpdateInfo> {
        // A failed fetch is passed through unchanged. Only successful results are inspected.
        return getAppUpdateUseCase.fetchAppUpdate().let { result ->
            result.getOrNull()?.let { lastUpdate ->
                when (lastUpdate) {
                    is AppUpdateInfo.Ready -> Result.success(lastUpdate)

                    is AppUpdateInfo.Limited -> {
                        val featureFlag = preferences.featureFlags
                        val currentShowCount = featureFlag.getCount(lastUpdate.key)
                        // A maxCount of zero or less never shows. With maxCount 3, counts 0, 1 and
                        // 2 pass.
                        val canShow = lastUpdate.maxCount > 0L &&
                            currentShowCount < lastUpdate.maxCount

                        if (canShow) {
                            // The count is raised before returning, so each successful check uses
                            // one showing.
                            preferences.featureFlags.setCount(lastUpdate.key, currentShowCount + 1)
                            Result.success(lastUpdate)
                        } else {
                            Result.failure(MessageException())
                        }
                    }

                    is AppUpdateInfo.Unavailable -> Result.failure(MessageException())
                }
            } ?: result
        }
    }
}
