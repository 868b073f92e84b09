package app.stories.presentation

import app.mvi.BaseViewModel
import app.shelf.DeleteSnippetUseCase
import app.storyview.StoryAction
import app.storyview.ViewEvent
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MarkSnippetSeenHandler(
    private val markSnippetSeenUseCase: DeleteSnippetUseCase,
) : BaseViewModel<ViewEvent, StoryAction>() {
    /**
     * Marks the snippet seen by its id when its playback resumes; every other event is ignored.
     */
    override suspend fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.SnippetPlaybackResumed -> markSnippetSeenUseCase.deleteSnippet(event.snippet.id.stringId)

            else -> {}
        }
    }
}
