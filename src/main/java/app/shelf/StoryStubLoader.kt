/*
 * Marks every snippet of the cached shelf's stories as unseen in the story repository.
 * loadStoryStubs takes the stories of the first stories item in the cached destinations, turns
 * each snippet into a stub, and syncs them all in one call.
 */
package app.shelf

import app.brochure9.FeedItem
import stories.StorySnippetStub
import story.StoryRepository
import app.destination.DestinationCache

class StoryStubLoader(
    private val getCachedShelfUseCase: DestinationCache,
    private val storyStubRepository: StoryRepository,
) {
    /**
     * Reads the cached shelf [getCachedShelfUseCase] and saves all story snippets as "unseen".
     */
    suspend fun loadStoryStubs() {
        // If the cache read or the mapping fails, nothing is synced. With no stories item, an
        // empty list is synced. Two stories with 3 and 2 snippets give 5 stubs.
        val shelfStories = getCachedShelfUseCase.getCachedDestinations()
            .mapCatching { feedItems ->
                feedItems
                    .filterIsInstance<FeedItem.StoriesItem>()
                    .firstOrNull()
                    ?.items
                    .orEmpty()
            }.getOrElse { return }

        buildList {
            shelfStories.forEach { story ->
                story.snippets.forEach {
                    add(
                        StorySnippetStub(
                            id = it.id,
                            storyId = story.id,
                            isSeen = false
                        )
                    )
                }
            }
        }.let {
            storyStubRepository.syncSnippets(it)
        }
    }
}
