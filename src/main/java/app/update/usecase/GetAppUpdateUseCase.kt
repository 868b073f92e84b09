/*
 * Fetches update info from the update manager, passing the app start count stored in preferences.
 */
package app.update.usecase

import app.brochure9.AppUpdateInfo
import appupdate.AppUpdateManager
import com.taltatia.settings.PreferencesSettings

class GetAppUpdateUseCase(
    private val appUpdateRepository: AppUpdateManager,
    private val preferences: PreferencesSettings,
) {
    suspend fun fetchAppUpdate(): Result<AppUpdateInfo> = appUpdateRepository.checkForUpdate(preferences.appStartCount)
}
