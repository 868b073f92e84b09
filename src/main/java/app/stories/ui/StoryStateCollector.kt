/*
 * Resumes the bound story view's playback when the state's current story is the one shown and exit
 * is not requested.
 */
package app.stories.ui

import app.stories2.StoryViewState
import databinding.StorySnippetBinding
import kotlinx.coroutines.flow.FlowCollector

internal class StoryStateCollector(
    private val binding: StorySnippetBinding,
) : FlowCollector<StoryViewState> {
    override suspend fun emit(value: StoryViewState) {
        handleStoryState(value)
    }

    private suspend fun handleStoryState(state: StoryViewState) {
        // getOrNull gives null for an out-of-range index instead of throwing.
        val currentStory = state.stories.getOrNull(index = state.currentStoryIndex)
        if (currentStory == binding.storyView.story && !state.shouldExit) {
            binding.storyView.resumePlayback()
        }
    }
}
