package app.shelf

import app.brochure9.FeedItem
import stories.StorySnippetStub
import story.StoryRepository
import usecase.GetCachedShelfUseCase

class StoryStubLoader(
    private val getCachedShelfUseCase: GetCachedShelfUseCase,
    private val storyStubRepository: StoryRepository,
) {
    /**
     * Reads the cached shelf [getCachedShelfUseCase] and saves all story snippets as "unseen".
     */
    suspend fun loadStoryStubs() {
        // Any failure of the use case or of the mapping ends the load without syncing. Only the
        // first stories item in the feed is used.
        val shelfStories = getCachedShelfUseCase()
            .mapCatching { feedItems ->
                feedItems
                    .filterIsInstance<FeedItem.StoriesItem>()
                    .firstOrNull()
                    ?.stories
                    .orEmpty()
            }.getOrElse { return }

        buildList {
            shelfStories.forEach { story ->
                story.snippets.forEach {
                    add(
                        StorySnippetStub(
                            snippetId = it.snippetId,
                            storyId = story.storyId,
                            seen = false,
                            null
                        )
                    )
                }
            }
        }.let {
            // This still runs with an empty list when the feed has no stories item or no snippets.
            storyStubRepository.syncSnippets(it)
        }
    }
}
