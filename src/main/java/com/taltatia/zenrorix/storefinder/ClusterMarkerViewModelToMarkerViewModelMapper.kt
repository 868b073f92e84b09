/*
 * Collapses a map cluster into one marker model. A one-item cluster yields that item unchanged. A
 * larger one becomes a new CLUSTER marker at the cluster's coordinates that carries all members,
 * the user's position and a distance measured to the cluster point.
 */
package com.taltatia.zenrorix.storefinder

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.location.UserLocation
import com.taltatia.zenrorix.storefinder.clustering.Cluster
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase
import java.util.UUID
import kotlinx.coroutines.runBlocking

@ApplicationScope
class ClusterMarkerViewModelToMarkerViewModelMapper(private val getDistanceToLocationUseCase: GetDistanceToLocationUseCase) {

    private fun anyOfThemHasBrochures(items: List<MarkerViewModel>) =
        items.any { it.isHasOffers }

    fun map(from: Cluster<MarkerViewModel>, userLocation: UserLocation): MarkerViewModel {
        if (from.size() == 1) {
            return from[0]
        }

        // runBlocking holds the calling thread until the suspending distance lookup returns.
        val distance =
            runBlocking { getDistanceToLocationUseCase.run(from.lat, from.lng) }

        return MarkerViewModel(
            type = MarkerViewModel.Type.CLUSTER,
            typeId = UUID.randomUUID().leastSignificantBits,
            lat = from.lat,
            lng = from.lng,
            userLat = userLocation.latitude,
            userLng = userLocation.longitude,
            title = "",
            additionalInformation = "",
            markerUrl = "",
            markerWidth = 0,
            markerHeight = 0,
            publisherName = "",
            regularOpeningHours = "",
            specialOpeningHours = "",
            closingHours = "",
            phone = "",
            distance = distance,
            addressLine = from[0].addressLine,
            isHasOffers = anyOfThemHasBrochures(from.items),
            openStatus = null,
            largeLogoUrl = "",
            favorable = null,
            clusteredItems = from.items,
            staticMapUrl = null
        )
    }

}
