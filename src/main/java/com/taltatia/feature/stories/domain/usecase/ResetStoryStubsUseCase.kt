/*
 * Clears the repository's snippets and stored stories, in that order, and only then asks the
 * loader to load story stubs again.
 */
package com.taltatia.feature.stories.domain.usecase

import androidx.annotation.Keep
import app.shelf.StoryStubLoader
import story.StoryRepository

internal class ResetStoryStubsUseCase(
    private val storyStubRepository: StoryRepository,
    private val updateStoryStubsUseCase: StoryStubLoader,
) {
    @Keep
    suspend fun run() {
        storyStubRepository.syncSnippets(newSnippets = emptyList())
        storyStubRepository.stories = emptyList()
        updateStoryStubsUseCase.loadStoryStubs()
    }
}
