package app.shelf

import kotlinx.coroutines.flow.Flow
import story.StoryRepository

/**
 * The number of story snippets not seen yet; it changes whenever one is seen or new ones arrive.
 */
class GetStoryStubCountUseCase(
    private val storyRepository: StoryRepository,
) {
    fun getStubCount(): Flow<Int> = storyRepository.unreadCount
}
