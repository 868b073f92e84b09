/*
 * Gives BaseTrackGeoConsentUseCase a GdprGeoConsentConfirmed event marked as not onboarding, with
 * isAllowed passed through unchanged; each constructor argument goes straight to the base class.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.commongdpr.domain.usecase.base.BaseTrackGeoConsentUseCase
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.tracking.events.GdprGeoConsentConfirmed
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Use case to track non-onboarding related geo consent events.
 */
public class TrackShelfGeoConsentUseCase(
    trackingEventNotifier: TrackingEventNotifier,
    thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    appSettings: AppSettings,
    scope: CoroutineScope
) : BaseTrackGeoConsentUseCase(trackingEventNotifier, thirdPartyOptInStateRepository, appSettings, scope) {
    /**
     * isOnboarding false is the only difference from TrackOnboardingGeoConsentUseCase, which
     * builds the same event with true.
     */
    override fun createGeoConsentEvent(isAllowed: Boolean): GdprGeoConsentConfirmed {
        return GdprGeoConsentConfirmed(isOnboarding = false, isAllowed = isAllowed)
    }
}
