package app.shelf

import app.brochure9.StoryId
import story.StoryRepository

/**
 * Remembers the stories in the order the story carousel last showed them.
 */
class AddStoryStubsUseCase(
    private val storyRepository: StoryRepository,
) {
    fun addStoryStubs(stories: List<StoryId>) {
        storyRepository.stories = stories
    }
}
