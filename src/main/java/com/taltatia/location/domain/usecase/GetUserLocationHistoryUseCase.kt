package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation
import com.taltatia.settings.LocationSettings

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

/**
 * Use case to provide the previously used user locations.
 */
class GetUserLocationHistoryUseCase(
    private val locationSettings: LocationSettings,
    private val ioDispatcher: CoroutineContext,
) {

    /**
     * Returns previously used user locations.
     *
     * The user locations are sorted from oldest to newest.
     */
    suspend fun run(): List<UserLocation> = withContext(ioDispatcher) {
        (0 until locationSettings.locationHistory.size)
            .mapNotNull { locationSettings.locationHistory[it]?.toUserLocation() }
    }
}
