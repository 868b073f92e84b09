/*
 * Reports whether the GDPR onboarding screen should appear: the app must have GDPR onboarding and
 * the user must not have seen it.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.settings.AppSettings

class GDPRScreenAvailabilityUseCase(
    private val appSettings: AppSettings,
    private val applicationInfo: ApplicationInfo,
) {

    fun run(): Boolean =
        applicationInfo.features.hasGdprOnboarding && !appSettings.tracking.hasSeenGdprOnboarding
}
