/*
 * Loads a story when the view reports Initialized and emits StoryLoaded with the result. A failure
 * is only logged with the requested storyId, so the view receives no action, and all other events
 * are ignored.
 */
package app.stories.presentation

import app.mvi.BaseViewModel
import app.shelf.GetStoryUseCase
import app.storyview.StoryAction
import app.storyview.ViewEvent
import androidx.compose.runtime.internal.StabilityInferred
import app.logging.Logger

@StabilityInferred(parameters = 0)
class FetchStoryHandler constructor(
    private val getStoryUseCase: GetStoryUseCase,
) : BaseViewModel<ViewEvent, StoryAction>() {
    override suspend fun handleEvent(event: ViewEvent) {
        // Only Initialized triggers a lookup. Because no loaded state is kept, a repeated
        // Initialized fetches and emits again.
        when (event) {
            is ViewEvent.Initialized -> getStoryUseCase.getStory(event.storyId)
                .onSuccess { story -> emit(StoryAction.StoryLoaded(story)) }
                .onFailure { error: Throwable ->
                    Logger.error(error, "Could not find story ${event.storyId}")
                }

            else -> {}
        }
    }
}
