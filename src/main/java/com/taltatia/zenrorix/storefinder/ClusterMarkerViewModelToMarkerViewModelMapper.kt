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
        // A single-item cluster is returned unchanged, with no distance lookup.
        if (from.size() == 1) {
            return from[0]
        }

        // Blocks the calling thread until the distance use case returns.
        val distance =
            runBlocking { getDistanceToLocationUseCase.run(from.lat, from.lng) }

        return MarkerViewModel(
            type = MarkerViewModel.Type.CLUSTER,
            id = UUID.randomUUID().leastSignificantBits,
            latitude = from.lat,
            longitude = from.lng,
            userLatitude = userLocation.latitude,
            userLongitude = userLocation.longitude,
            addressLine1 = "",
            addressLine2 = "",
            zip = "",
            sortOrder = 0,
            iconResourceId = 0,
            name = "",
            city = "",
            country = "",
            retailer = "",
            key = "",
            formattedDistance = distance,
            nearestAtDistance = from[0].addressLine,
            isHasOffers = anyOfThemHasBrochures(from.items),
            null,
            internalIconUrl = "",
            null,
            highlightItems = from.items,
            null
        )
    }

}
