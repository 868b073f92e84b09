/*
 * Passes the onboarding geo-consent tracking use case to the shared location view model and adds
 * nothing else.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackOnboardingGeoConsentUseCase
import com.taltatia.zenrorix.commongdpr.viewmodels.BaseLocationViewModel
import javax.inject.Inject

class GdprLocationViewModel @Inject constructor(
    trackOnboardingGeoConsentUseCase: TrackOnboardingGeoConsentUseCase
) : BaseLocationViewModel(trackOnboardingGeoConsentUseCase)
