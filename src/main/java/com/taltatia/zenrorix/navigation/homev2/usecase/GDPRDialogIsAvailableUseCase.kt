/*
 * Decides on the IO dispatcher whether the GDPR remarketing dialog may be shown: only when the app
 * lacks GDPR onboarding and the user has not yet seen the remarketing dialog.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.withContext

class GDPRDialogIsAvailableUseCase(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val appSettings: AppSettings,
    private val applicationInfo: ApplicationInfo,
    private val stateRepository: ThirdPartyOptInStateRepository,
) {

    suspend fun run(): Boolean = withContext(coroutineContextProvider.IO) {
        val gdprDialogIsAvailable = !applicationInfo.features.hasGdprOnboarding && !appSettings.tracking.hasSeenGdprRemarketing
        // fetch the states in advance
        stateRepository.getThirdPartyOptInStates()

        // The flag is computed before the opt-in states are fetched, so the fetch result never
        // changes the answer.
        return@withContext gdprDialogIsAvailable
    }
}
