package com.taltatia.zenrorix.onboarding.gdpr

import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackOnboardingGeoConsentUseCase
import com.taltatia.zenrorix.commongdpr.viewmodels.BaseLocationViewModel

/**
 * Adds nothing to the base class beyond the onboarding tracking use case.
 */
class GdprLocationViewModel(
    trackOnboardingGeoConsentUseCase: TrackOnboardingGeoConsentUseCase
) : BaseLocationViewModel(trackOnboardingGeoConsentUseCase)
