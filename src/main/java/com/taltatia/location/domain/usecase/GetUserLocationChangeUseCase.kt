package com.taltatia.location.domain.usecase

import androidx.lifecycle.LiveData
import com.taltatia.common.location.UserLocation
import com.taltatia.location.data.LocationProvider

/**
 * Observes the user location: every location the provider publishes reaches the observers.
 */
class GetUserLocationChangeUseCase(
    private val locationProvider: LocationProvider
) {
    // The provider publishes only set locations, never null.
    @Suppress("UNCHECKED_CAST")
    fun run(): LiveData<UserLocation> = locationProvider.userLocationObservable as LiveData<UserLocation>
}
