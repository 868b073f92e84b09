/*
 * Abstract view model that records the user's location consent by running the geo-consent use case
 * with true to opt in or false to opt out.
 */
package com.taltatia.zenrorix.commongdpr.viewmodels

import com.taltatia.zenrorix.commongdpr.domain.usecase.base.BaseTrackGeoConsentUseCase
import com.taltatia.zenrorix.mvvm.BaseViewModel

abstract class BaseLocationViewModel(
    private val trackGeoConsentUseCase: BaseTrackGeoConsentUseCase
) : BaseViewModel() {

    fun optInLocation() {
        trackGeoConsentUseCase.run(true)
    }

    fun optOutLocation() {
        trackGeoConsentUseCase.run(false)
    }
}
