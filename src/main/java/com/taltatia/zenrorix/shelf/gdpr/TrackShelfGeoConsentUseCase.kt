/*
 * Records a geolocation consent choice in one Rx chain. It loads the stored third-party opt-in
 * states and sends an accepted or denied event. It sets only the geolocation SDK entry to the new
 * value, saves the location permission flag, sends a consent change event with the updated list
 * and writes that list back to the repository. If loading fails, the error is only logged and
 * nothing is sent or stored.
 */
package com.taltatia.zenrorix.shelf.gdpr

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.ShelfGeoConsentAccepted
import com.taltatia.zenrorix.tracking.events.ShelfGeoConsentDenied
import com.taltatia.settings.AppSettings
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Sends a different event if the consent is accepted or denied
 * */
class TrackShelfGeoConsentUseCase(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val appSettings: AppSettings
) {

    /**
     * The chain starts on return. The caller can cancel it with the Disposable. No scheduler is
     * set here.
     */
    fun run(isAllowed: Boolean): Disposable {
        // Each doAfterSuccess acts only after passing its value on. So the repository update in
        // subscribe comes before the change event, which comes before the settings write.
        return thirdPartyOptInStateRepository.getThirdPartyOptInStates()
            .doAfterSuccess {
                // Runs only when the states load, so a load error sends neither event.
                trackingEventNotifier.notifyEvent(
                    when (isAllowed) {
                        true -> ShelfGeoConsentAccepted()
                        false -> ShelfGeoConsentDenied()
                    }
                )
            }
            .flatMapObservable { list -> Observable.fromIterable(list) }
            .map { thirdPartyOptInState ->
                // Only the geolocation SDK takes over the new consent value
                if (thirdPartyOptInState.sdkId == Sdks.GEOLOCATION.id) {
                    // copy keeps every other field, so only the allowed flag changes.
                    thirdPartyOptInState.copy(isAllowed = isAllowed)
                } else {
                    // Other SDKs pass through as they are, and toList keeps the original order.
                    thirdPartyOptInState
                }
            }
            .toList()
            // Stores the location tracking permission in the settings
            .doAfterSuccess { appSettings.tracking.setHasLocationTrackingPermission(isAllowed) }
            // Tracks the consent change
            .doAfterSuccess { newList ->
                trackingEventNotifier.notifyEvent(
                    GdprConsentChangeEvent(
                        changedThirdParties = newList,
                        changedSdk = Sdks.GEOLOCATION,
                        isAgreed = isAllowed
                    )
                )
            }
            // Stores the new SDK states
            .subscribe(
                { result -> thirdPartyOptInStateRepository.updateThirdPartyOptInStates(result) },
                { throwable ->
                    Hipster.e(throwable, "Error loading the SDK for geoconsent screen").send()
                }
            )
    }
}
