/*
 * Records a geolocation consent choice off the caller's thread by launching work in the supplied
 * scope, so run returns before any of it finishes. The coroutine reads the stored third-party
 * opt-in states, sends the subclass-built confirmation event, and copies the list with only the
 * geolocation entry changed. It then writes the location permission flag to app settings, sends a
 * consent-change event carrying the new list, and stores that list last. Any throwable thrown on
 * the way is logged and sent, and the steps after it are skipped.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase.base

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.GdprGeoConsentConfirmed
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseTrackGeoConsentUseCase(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val appSettings: AppSettings,
    private val scope: CoroutineScope,
) {

    fun run(isAllowed: Boolean) {
        scope.launch {
            try {
                val thirdPartyOptInStates = thirdPartyOptInStateRepository.getThirdPartyOptInStates()

                trackingEventNotifier.notifyEvent(
                    createGeoConsentEvent(isAllowed)
                )
                // Only entries whose sdkId equals the geolocation id are copied with the new
                // value, for example [A, GEO(false)] with isAllowed true gives [A, GEO(true)]. A
                // list with no geolocation entry comes back unchanged, yet the flag and both
                // events still carry isAllowed.
                val newThirdPartyOptInStates = thirdPartyOptInStates.map {
                    if (it.sdkId == Sdks.GEOLOCATION.id) {
                        it.copy(isAllowed = isAllowed)
                    } else {
                        it
                    }
                }

                appSettings.tracking.hasLocationTrackingPermission = isAllowed

                trackingEventNotifier.notifyEvent(
                    GdprConsentChangeEvent(
                        newThirdPartyOptInStates,
                        consentSdk = Sdks.GEOLOCATION,
                        consentValue = isAllowed
                    )
                )

                // Stored after the settings write and both events, so a failure here leaves the
                // flag and the sent events out of step with the stored list.
                thirdPartyOptInStateRepository.updateThirdPartyOptInStates(newThirdPartyOptInStates)
            } catch (e: Throwable) {
                Hipster.e(e, "Error loading the SDK for geoconsent screen").send()
            }
        }
    }

    /**
     * Subclasses supply the confirmation event, which is sent before the list is rebuilt.
     */
    abstract fun createGeoConsentEvent(isAllowed: Boolean): GdprGeoConsentConfirmed
}
