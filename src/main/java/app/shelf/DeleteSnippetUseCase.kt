package app.shelf

import story.StoryRepository

/**
 * Marks a story snippet as seen: only unseen snippets are stored, so the seen one is deleted.
 */
class DeleteSnippetUseCase(
    private val storyRepository: StoryRepository,
) {
    suspend fun deleteSnippet(snippetId: String) {
        storyRepository.markSnippetAsRead(snippetId)
    }
}
