package app.shelf

import app.brochure9.FeedItem
import app.destination.DestinationCache
import app.story.model.Story

/**
 * The stories of the shelf last loaded: those of its first story carousel, in carousel order.
 */
class GetStoriesUseCase(
    private val destinationCache: DestinationCache,
) {
    /**
     * Fails while no shelf has been loaded yet; a shelf without stories gives an empty list.
     */
    suspend fun getStories(): Result<List<Story>> =
        destinationCache.getCachedDestinations().map { feedItems ->
            feedItems
                .filterIsInstance<FeedItem.StoriesItem>()
                .firstOrNull()
                ?.items
                .orEmpty()
        }
}
