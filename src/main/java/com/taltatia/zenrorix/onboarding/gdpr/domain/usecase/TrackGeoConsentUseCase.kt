/*
 * Records the user's geolocation consent. It loads the stored opt-in states and flips isAllowed on
 * the geolocation entry only. It then saves the updated list, sends a GdprConsentChangeEvent,
 * stores the flag in settings and sends the accepted or denied event. The subscription is not kept
 * and no subscribeOn is applied here. Any failure is only logged.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase

import android.annotation.SuppressLint
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.OnboardingGeoConsentAccepted
import com.taltatia.zenrorix.tracking.events.OnboardingGeoConsentDenied
import com.taltatia.settings.AppSettings
import io.reactivex.Observable

class TrackGeoConsentUseCase(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val appSettings: AppSettings
) {

    @SuppressLint("CheckResult")
    fun run(isAllowed: Boolean) {
        thirdPartyOptInStateRepository.getThirdPartyOptInStates()
            .doAfterSuccess {
                trackingEventNotifier.notifyEvent(
                    if (isAllowed)
                        OnboardingGeoConsentAccepted()
                    else
                        OnboardingGeoConsentDenied()
                )
            }
            .flatMapObservable { Observable.fromIterable(it) }
            .map {
                // Entries are matched by sdkId. If none matches, the list is saved unchanged, but
                // settings and events still carry isAllowed.
                if (it.sdkId == Sdks.GEOLOCATION.id) it.copy(isAllowed = isAllowed) else it
            }
            .toList()
            .doAfterSuccess {
                // Runs after the change event below, since the later doAfterSuccess wraps this
                // one.
                appSettings.tracking.hasLocationTrackingPermission = isAllowed
            }
            .doAfterSuccess {
                trackingEventNotifier.notifyEvent(
                    GdprConsentChangeEvent(
                        sdkList = it,
                        consentSdk = Sdks.GEOLOCATION,
                        consentValue = isAllowed
                    )
                )
            }
            .subscribe({
                // This runs first of all the success actions.
                thirdPartyOptInStateRepository.updateThirdPartyOptInStates(it)
            }, { e ->
                Hipster.e(e, "Error loading the SDK for geoconsent screen").send()
            })
    }
}
