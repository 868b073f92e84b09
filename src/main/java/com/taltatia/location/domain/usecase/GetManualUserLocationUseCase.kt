/*
 * Picks the manual user location from the stored history, newest entry first, and falls back to
 * the injected default when no entry is present. It also parses the stored pipe-separated entries.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation
import com.taltatia.settings.LocationSettings

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class GetManualUserLocationUseCase(
    private val defaultUserLocation: UserLocation.DefaultUserLocation,
    private val locationSettings: LocationSettings,
    private val ioDispatcher: CoroutineContext,
) {
    suspend fun run(): UserLocation = withContext(ioDispatcher) {
        // Newest entries are at the end of the history.
        (0 until locationSettings.locationHistory.size)
            .reversed()
            .mapNotNull { locationSettings.locationHistory[it]?.toUserLocation() }
            .firstOrNull() ?: defaultUserLocation
    }
}

/**
 * Token 0 is the latitude and token 1 the longitude, and with three or more tokens the last one is
 * the name: "1.5|2.5|Home" gives Home, while "1.5|2.5" gives an empty name. Non-numeric
 * coordinates or fewer than two tokens throw.
 */
fun String.toUserLocation(): UserLocation {
    val tokens = split('|')
    val latitude = tokens[0].toDouble()
    val longitude = tokens[1].toDouble()
    val name = (if (tokens.size >= 3) tokens.last() else null) ?: ""
    return UserLocation.ManualUserLocation(latitude, longitude, name)
}
