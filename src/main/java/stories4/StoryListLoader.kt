/*
 * Loads the stories once, on the first Initialized event, and publishes them as a Paused state.
 * The start position is taken from the event's storyId. Failures are only logged.
 */
package stories4

import app.mvi.BaseViewModel
import app.shelf.GetStoriesUseCase
import app.stories2.StoryEvent
import app.stories2.StoryEvent.Initialized
import app.stories2.StoryListState
import app.logging.Logger

class StoryListLoader(
    private val getStoriesUseCase: GetStoriesUseCase,
) : BaseViewModel<StoryEvent, StoryListState>() {

    /**
     * Guards against repeated Initialized events reloading the list.
     */
    private var initialized = false

    override suspend fun handleEvent(event: StoryEvent) {
        if (event !is Initialized) return
        if (initialized) return

        // The flag is set before loading, so a failed load is not retried by a later Initialized.
        initialized = true

        getStoriesUseCase.getStories()
            .onSuccess { stories ->
                // Falls back to the first story when the requested one is missing or not found
                val startIndex =
                    event.storyId?.let { id -> stories.indexOfFirst { it.id.equals(id) } } ?: -1
                // With stories a, b, c and storyId c the index is 2; an unknown id gives -1, which
                // becomes 0, and an empty list still yields index 0.
                setState(StoryListState.Paused(stories, startIndex.coerceAtLeast(0)))
            }
            .onFailure { Logger.error(it, "Could not load stories") }
    }
}
