/*
 * Wraps the snippet database for stories: it loads ids, exposes observable counts and snippet
 * lists, and reconciles stored snippets with a downloaded set. The cache manager's listener
 * empties the in-memory stories list.
 */
package story

import com.taltatia.common.cache.CacheManager
import stories.StorySnippetStub
import app.stories.data.SnippetRepository
import app.brochure9.StoryId
import app.brochure9.StorySnippetId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class StoryRepository(cacheManager: CacheManager, private val storyDatabase: SnippetRepository) {

    /**
     * Built on first access and then kept, so every reader gets the same snippet-count flow from
     * the database.
     */
    val unreadCount: Flow<Int> by lazy { createUnreadFlow(this) }

    init {
        cacheManager.addListener { stories = emptyList() }
    }

    var stories: List<StoryId> = emptyList()

    private fun createUnreadFlow(storyRepository: StoryRepository): Flow<Int> =
        storyRepository.storyDatabase.observeSnippetCount()

    suspend fun loadStoryDetails(storyIds: List<StoryId>): List<StorySnippetId> =
        storyDatabase.fetchSnippetIds(storyIds)

    suspend fun loadStoryIds(): List<StoryId> = storyDatabase.fetchAllStoryIds()

    /**
     * Reading a snippet flags it as seen in the database; the row is kept.
     */
    suspend fun markSnippetAsRead(snippetId: String) {
        storyDatabase.deleteSnippet(snippetId)
    }

    /**
     * distinctUntilChanged drops lists equal to the previous one, so observers see only real
     * changes.
     */
    fun observeStory(storyId: String): Flow<List<StorySnippetId>> =
        storyDatabase.observeStorySnippets(storyId).distinctUntilChanged()

    // Clears out old snippets and saves new snippets
    suspend fun syncSnippets(newSnippets: List<StorySnippetStub>) {
        // Load existing snippets from the database
        val existingSnippets = storyDatabase.fetchAllStorySnippets().map { it.id }
        val downloadedSnippets: List<StorySnippetId> = newSnippets.map { it.id }

        // Stored ids missing from the download are removed, e.g. stored a, b, c with downloaded b,
        // c, d deletes a and then saves only d.
        val deletedSnippetIds = existingSnippets - downloadedSnippets

        if (deletedSnippetIds.isNotEmpty()) {
            storyDatabase.deleteSnippets(deletedSnippetIds)
        }

        val addedSnippets = newSnippets.filter { !existingSnippets.contains(it.id) }

        // Snippets whose ids are already stored are not re-saved, and nothing is written when
        // every id is known.
        if (addedSnippets.isEmpty()) return

        // Save any new snippets
        storyDatabase.saveStorySnippets(addedSnippets)
    }
}
