/*
 * Decides whether the custom notification banner in favorites is shown, as a chain of early exits.
 * It requires Android API 33 or above, no notification permission, fewer than two dismissals, and
 * at least five sessions since the first dismissal. A one-shot emulation flag in the companion
 * object is shared by every instance and can make one permission check act as if permission were
 * missing.
 */
package com.taltatia.feature.notifications.favorites.domain.usecase

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import app.language4.ApplicationInfo
import com.taltatia.settings.PreferencesSettings
import app.notifications.HasNotificationPermissionUseCase
import identity.CountedLabel as SessionIdProvider

@StabilityInferred(parameters = 0)
class ShouldShowCustomNotificationBannerInFavoritesUseCase(
    private val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase,
    private val applicationInfo: ApplicationInfo,
    private val preferencesSettings: PreferencesSettings,
    private val sessionIdProvider: SessionIdProvider,
) {

    fun shouldShow(): Boolean {
        if (applicationInfo.sdkVersion < 33) return false // API 33 and above only

        if (hasNotificationPermissionUseCase.hasPermission()) {
            // The flag is cleared only on a check that finds permission granted, so exactly one
            // such call gets past this step; later calls return false as usual.
            if (ShouldShowCustomNotificationBannerInFavoritesUseCase.emulateNotHavingPermission) {
                ShouldShowCustomNotificationBannerInFavoritesUseCase.emulateNotHavingPermission = false
            } else {
                return false
            }
        }

        // After two recorded dismissals the banner stays hidden for as long as the stored count
        // stays at two or more.
        if (preferencesSettings.favoritesPushNotificationDismissCount >= MAX_DISMISSES) return false

        val firstDismissOnSessionId = preferencesSettings.favoritesPushNotificationFirstDismissOnSession
        // Null means no dismissal was recorded. Example: first dismissal in session 10; at count
        // 14 the gap is 4, so the banner is hidden; at 15 the gap is 5, so it is shown.
        if (firstDismissOnSessionId != null &&
            sessionIdProvider.count - firstDismissOnSessionId < SESSIONS_SINCE_FIRST_DISMISS
        ) return false

        return true
    }

    companion object {
        private const val MAX_DISMISSES = 2
        private const val SESSIONS_SINCE_FIRST_DISMISS = 5

        private var emulateNotHavingPermission = false

        @Keep
        fun setEMULATE_NOT_HAVING_PERMISSION_ON_FIRST_HAS_PERMISSION_CHECK(emulate: Boolean) {
            emulateNotHavingPermission = emulate
        }
    }
}
