/*
 * Decides whether the interest picker may be shown by combining a feature flag, the stored
 * preference to show interests onboarding, the user's tracking opt-out and the app start count.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase

import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.common.installation.session.AppStartSessionManager
import com.taltatia.settings.AppSettings

class InterestPickerAvailabilityUseCase(
    private val appSettings: AppSettings,
    private val featureFlagResolver: FeatureFlagResolver,
    private val appStartSessionManager: AppStartSessionManager
) {

    private val isInternalTrackingOptedOut: Boolean
        get() = appSettings.tracking.isTrackingOptOut

    /**
     * All four must hold; appStartCount > 2 means a count of 3 passes while 2 fails.
     */
    fun run(): Boolean =
        featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.InterestPicker) &&
                appSettings.preferences.shouldShowInterestsOnboarding &&
                !isInternalTrackingOptedOut &&
                appStartSessionManager.appStartCount > 2
}
