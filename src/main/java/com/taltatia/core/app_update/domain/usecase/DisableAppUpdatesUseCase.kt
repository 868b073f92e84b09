/*
 * Turns off app updates by calling setUpdatesEnabled(false) on the injected AppUpdateManager each
 * time run() is called.
 */
package com.taltatia.core.app_update.domain.usecase

import androidx.annotation.Keep
import appupdate.AppUpdateManager

/**
 * Class responsible for disabling app updates.
 */
internal class DisableAppUpdatesUseCase(private val appUpdateRepository: AppUpdateManager) {

    @Keep
    fun run() {
        appUpdateRepository.setUpdatesEnabled(false)
    }
}
