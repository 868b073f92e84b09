package com.taltatia.zenrorix.commongdpr.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.commongdpr.domain.usecase.base.BaseTrackGeoConsentUseCase
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.tracking.events.GdprGeoConsentConfirmed
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Use case to track onboarding related geo consent events.
 */
public class TrackOnboardingGeoConsentUseCase(
    trackingEventNotifier: TrackingEventNotifier,
    thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    appSettings: AppSettings,
    scope: CoroutineScope
) : BaseTrackGeoConsentUseCase(trackingEventNotifier, thirdPartyOptInStateRepository, appSettings, scope) {
    /**
     * Supplies the event for BaseTrackGeoConsentUseCase with isOnboarding fixed to true, the only
     * difference from TrackShelfGeoConsentUseCase; isAllowed is passed on unchanged.
     */
    override fun createGeoConsentEvent(isAllowed: Boolean): GdprGeoConsentConfirmed {
        return GdprGeoConsentConfirmed(isOnboarding = true, isAllowed = isAllowed)
    }
}
