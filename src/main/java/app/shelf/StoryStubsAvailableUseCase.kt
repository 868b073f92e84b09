package app.shelf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import story.StoryRepository

/**
 * Whether every snippet of a story has been seen. Seen snippets are flagged in the stored stubs,
 * so a story is seen once none of its unseen stubs is left.
 */
class StoryStubsAvailableUseCase(
    private val storyRepository: StoryRepository,
) {
    fun isStoryCached(storyId: String): Flow<Boolean> =
        storyRepository.observeStory(storyId).map { it.isEmpty() }
}
