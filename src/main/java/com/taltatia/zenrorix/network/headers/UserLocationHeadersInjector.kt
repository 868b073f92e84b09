/*
 * Adds the user's last known latitude and longitude as headers, blocking the calling thread while
 * the suspend use case loads the location.
 */
package com.taltatia.zenrorix.network.headers

import com.taltatia.common.location.UserLocation
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase
import com.taltatia.network.client.HeadersInjector
import com.taltatia.settings.AppSettings

import kotlinx.coroutines.runBlocking

import okhttp3.HttpUrl

class UserLocationHeadersInjector(
    private val appSettings: AppSettings,
    private val hasLocationPermissionsUseCase: HasLocationPermissionsUseCase,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase
) : HeadersInjector {

    override fun getHeaders(url: HttpUrl): Map<String, String> {
        return when {
            // Headers are dropped only when the app holds location permission and the user
            // disabled location tracking; without permission the else branch still looks up a
            // location.
            hasLocationPermissionsUseCase.run() && appSettings.tracking.hasLocationTrackingPermission.not() -> {
                emptyMap()
            }
            else -> {
                // runBlocking bridges the suspend call because getHeaders is a plain synchronous
                // function.
                val userLocation: UserLocation = runBlocking {
                    getLastUserLocationUseCase.run()
                }
                mapOf(
                    "user_location_lat" to userLocation.latitude.toString(),
                    "user_location_lng" to userLocation.longitude.toString()
                )
            }
        }
    }
}
