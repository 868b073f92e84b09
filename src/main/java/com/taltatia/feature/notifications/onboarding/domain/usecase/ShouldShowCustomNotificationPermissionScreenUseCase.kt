/*
 * Decides whether the custom notification permission screen is shown. It requires API 33 or above
 * and missing permission, or a companion flag that emulates missing permission, and the A/B test
 * raw value must be exactly 1.
 */
package com.taltatia.feature.notifications.onboarding.domain.usecase

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import app.experiments.AbTest
import app.experiments.AbTestManager
import app.language4.ApplicationInfo
import app.notifications.HasNotificationPermissionUseCase

@StabilityInferred(parameters = 0)
class ShouldShowCustomNotificationPermissionScreenUseCase(
    private val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase,
    private val applicationInfo: ApplicationInfo,
    private val abTestManager: AbTestManager,
) {

    fun shouldShow(): Boolean {
        if (applicationInfo.sdkVersion < 33) return false // API 33 and above only

        // Unlike the favorites banner flag, this flag is never cleared here, so it stays in effect
        // until it is set to false again.
        if (hasNotificationPermissionUseCase.hasPermission() && !emulateNotHavingPermission) {
            return false
        }

        // the A/B test value is read only once the checks above have passed
        return abTestManager.getAbTestRawValue(AbTest.NotificationOptInPushScreen) == 1
    }

    companion object {

        private var emulateNotHavingPermission = false

        @Keep
        fun setEMULATE_NOT_HAVING_PERMISSION(emulate: Boolean) {
            emulateNotHavingPermission = emulate
        }
    }
}
