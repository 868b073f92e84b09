package app.shelf

import app.brochure9.StoryId
import story.StoryRepository

/**
 * Orders stories for the carousel: stories with snippets not seen yet come first. Within each
 * group the given order is kept.
 */
class ReorderStoryIdsUseCase(
    private val storyRepository: StoryRepository,
) {
    suspend fun reorderStoryIds(storyIds: List<StoryId>): List<StoryId> {
        val unseenStories = storyRepository.loadStoryIds().toSet()
        return storyIds.sortedBy { it !in unseenStories }
    }
}
