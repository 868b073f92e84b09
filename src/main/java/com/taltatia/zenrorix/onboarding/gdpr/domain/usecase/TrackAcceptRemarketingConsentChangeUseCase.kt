/*
 * Records acceptance of remarketing consent in the background. run launches one coroutine that
 * reads the current opt-in states, marks the remarketing entry allowed, opts in, tracks an allow
 * event, sets hasSeenGdprRemarketing, saves the list and tracks a consent change with it. The
 * first step to throw ends the sequence, and the error goes to Hipster.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.GdprRemarketingAllow
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrackAcceptRemarketingConsentChangeUseCase(
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val saveSdkSelectionUseCase: SaveSdkSelectionUseCase,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val optInToRemarketingUseCase: OptInToRemarketingUseCase,
    private val appSettings: AppSettings,
    private val scope: CoroutineScope
) {

    /**
     * Returns once the coroutine is launched, so callers can neither await the work nor see its
     * errors.
     */
    fun run() {
        scope.launch {
            try {
                // Only the entry whose sdkId equals Sdks.REMARKETING.id is replaced; if none
                // matches, the unchanged list is still saved and reported with consentValue true.
                val optInStates: List<GdprSdkListModel> = thirdPartyOptInStateRepository.getThirdPartyOptInStates().map { sdk: GdprSdkListModel ->
                    if (sdk.sdkId == Sdks.REMARKETING.id) {
                        sdk.copy(isAllowed = true)
                    } else {
                        sdk
                    }
                }
                // If this throws, no event is sent, the flag stays unset and nothing is saved.
                optInToRemarketingUseCase.run()
                trackingEventNotifier.notifyEvent(GdprRemarketingAllow("remarketing"))
                appSettings.tracking.hasSeenGdprRemarketing = true
                saveSdkSelectionUseCase.run(optInStates)
                trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(optInStates, consentSdk = Sdks.REMARKETING, consentValue = true))
            } catch (throwable: Throwable) {
                Hipster.e(throwable, "Error optIn remarketing").send()
            }
        }
    }
}
