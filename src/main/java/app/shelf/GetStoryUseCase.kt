package app.shelf

import app.brochure9.StoryId
import app.story.model.Story

/**
 * One story of the shelf last loaded, by its id.
 */
class GetStoryUseCase(
    private val getStoriesUseCase: GetStoriesUseCase,
) {
    /**
     * Fails when no shelf is loaded or when the shelf has no story with this id.
     */
    suspend fun getStory(storyId: StoryId): Result<Story> =
        getStoriesUseCase.getStories().mapCatching { stories ->
            stories.firstOrNull { it.id == storyId }
                ?: throw NoSuchElementException("No story $storyId on the shelf")
        }
}
