/*
 * Offers feedback only with a network, the interests-onboarding flag set, internal tracking
 * enabled and at least three app starts. The cheap checks come first, so the suspending use case
 * runs only when both pass.
 */
package app.permissions2

import app.common.DeviceInfo
import app.tracking12.IsInternalTrackingEnabledUseCase
import com.taltatia.settings.PreferencesSettings

class FeedbackEligibility(
    private val deviceUtils: DeviceInfo,
    private val preferencesSettings: PreferencesSettings,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase
) {
    suspend fun isEligibleForFeedback(): Boolean = when {
        !deviceUtils.isNetworkAvailable -> false
        !preferencesSettings.shouldShowInterestsOnboarding -> false
        else -> isInternalTrackingEnabledUseCase() &&
            preferencesSettings.appStartCount > 2
    }
}
