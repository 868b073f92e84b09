/*
 * Declares the suspend call that loads a topic shelf near a location.
 */
package com.taltatia.zenrorix.repository.topicshelf

import com.taltatia.api.destinations.data.model.shelf.TopicShelfNetworkResponse

interface TopicShelfRepository {
    suspend fun loadTopicShelf(topicId: String, latitude: Double, longitude: Double): TopicShelfNetworkResponse
}
