package app.shelf

import story.StoryRepository

/**
 * Marks a story snippet as seen: its stored row is kept with the seen flag set.
 */
class DeleteSnippetUseCase(
    private val storyRepository: StoryRepository,
) {
    suspend fun deleteSnippet(snippetId: String) {
        storyRepository.markSnippetAsRead(snippetId)
    }
}
