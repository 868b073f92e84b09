/*
 * Loads a topic shelf by passing the topic and coordinates to the destinations API and adding the
 * configured maximum distance, so callers never choose a radius.
 */
package com.taltatia.zenrorix.repository.topicshelf

import com.taltatia.api.destinations.data.DestinationsApi
import com.taltatia.api.destinations.data.model.shelf.TopicShelfNetworkResponse
import com.taltatia.common.app.ApplicationConfig

class TopicShelfRepositoryImpl(
    private val destinationsApi: DestinationsApi,
    private val appConfig: ApplicationConfig
) : TopicShelfRepository {

    override suspend fun loadTopicShelf(
        topicId: String,
        latitude: Double,
        longitude: Double
    ): TopicShelfNetworkResponse {
        // Any exception from the API call reaches the caller unchanged, because nothing here
        // catches it.
        return destinationsApi.getTopicShelfBrochures(topicId, latitude, longitude, appConfig.maxDistanceKm)
    }
}
