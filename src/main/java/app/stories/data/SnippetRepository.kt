/*
 * Converts between StorySnippetStub objects and SnippetEntity rows, and wraps SnippetDao's string
 * ids in StoryId or StorySnippetId. Saves run inside one Room transaction on transactionContext.
 * The bulk read maps entities to stubs on defaultDispatcher, and the observe methods transform the
 * DAO's flows as they emit. Constructing a repository registers database cleanup as a CacheManager
 * listener.
 */
package app.stories.data

import com.taltatia.feature.stories.db.model.SnippetEntityMapper
import app.brochure9.StoryId
import app.brochure9.StorySnippetId
import androidx.room.withTransaction
import com.taltatia.common.cache.CacheManager
import com.taltatia.feature.stories.db.StoriesRoomDatabase
import stories.StorySnippetStub
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for managing story snippets.
 */
class SnippetRepository(
    cacheManager: CacheManager,
    private val database: StoriesRoomDatabase,
    private val defaultDispatcher: CoroutineContext,
    private val transactionContext: CoroutineContext
) {
    init {
        // Passes a bound method reference, so cacheManager holds on to this database instance
        // while the listener stays registered.
        cacheManager.addListener(database::cleanup)
    }

    suspend fun saveStorySnippets(snippets: List<StorySnippetStub>) {
        withContext(transactionContext) {
            // All upserts commit together or none do. An empty list still opens and commits a
            // transaction with no writes.
            database.withTransaction {
                snippets
                    .map { SnippetEntityMapper.toEntity(it) }
                    .forEach { database.snippetDao().upsert(it) }
            }
        }
    }

    suspend fun fetchSnippetIds(storyIds: List<StoryId>): List<StorySnippetId> =
        database.snippetDao().getSnippetIdsForStories(storyIds.map { it.stringId })
            .map { StorySnippetId(it) }

    suspend fun fetchAllStoryIds(): List<StoryId> =
        database.snippetDao()
            .getAllSnippetIds()
            .map { StoryId(it) }

    suspend fun fetchAllStorySnippets(): List<StorySnippetStub> =
        database.snippetDao()
            .getAllSnippets()
            .let { snippets -> withContext(defaultDispatcher) { snippets.map { SnippetEntityMapper.toStub(it) } } }

    suspend fun deleteSnippet(snippetId: String) {
        database.snippetDao().deleteSnippet(snippetId)
    }

    fun observeStorySnippets(storyId: String): Flow<List<StorySnippetId>> = 
        database.snippetDao()
            .observeSnippetsForStory(storyId)
            .map { entity -> entity.map { StorySnippetId(it.id) } }

    fun observeSnippetCount(): Flow<Int> = database.snippetDao().observeSnippetCount()

    suspend fun deleteSnippets(snippetIds: List<StorySnippetId>) {
        database.snippetDao().deleteSnippets(snippetIds.map { it.stringId })
    }
}
