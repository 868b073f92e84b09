/*
 * Declares the snippet storage queries that SnippetRepository wraps: suspend reads and deletes of
 * SnippetEntity rows, plus flows that observe a story's snippets or the total count. Ids are
 * passed and returned as plain strings.
 */
package app.stories.data

public interface SnippetDao : app.core.SuspendStore<com.taltatia.feature.stories.db.model.SnippetEntity> {
    public abstract suspend fun getAllSnippetIds(): kotlin.collections.List<kotlin.String>
    
    public abstract suspend fun getAllSnippets(): kotlin.collections.List<com.taltatia.feature.stories.db.model.SnippetEntity>
    
    /**
     * Takes raw story id strings. The repository unwraps StoryId values before the call and wraps
     * the returned strings as StorySnippetId.
     */
    public abstract suspend fun getSnippetIdsForStories(storyIds: kotlin.collections.List<kotlin.String>): kotlin.collections.List<kotlin.String>
    
    public abstract fun observeSnippetsForStory(storyId: kotlin.String): kotlinx.coroutines.flow.Flow<kotlin.collections.List<com.taltatia.feature.stories.db.model.SnippetEntity>>
    
    public abstract fun observeSnippetCount(): kotlinx.coroutines.flow.Flow<kotlin.Int>
    
    public abstract suspend fun deleteSnippet(id: kotlin.String)
    
    public abstract suspend fun deleteSnippets(ids: kotlin.collections.List<kotlin.String>)
}
