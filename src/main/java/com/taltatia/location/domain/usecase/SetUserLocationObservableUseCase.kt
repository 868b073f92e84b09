/*
 * Publishes a user location by posting it to the location provider's shared observable.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation
import com.taltatia.location.data.LocationProvider

class SetUserLocationObservableUseCase(
    private val locationProvider: LocationProvider
) {
    fun run(userLocation: UserLocation) =
        locationProvider.userLocationObservable.postValue(userLocation)
}
