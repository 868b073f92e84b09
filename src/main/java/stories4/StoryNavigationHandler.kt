/*
 * Turns story events into list navigation. On StoryFinished it moves forward one story, or to
 * Empty after the last one. On BackPressed it moves back one story, and StoryChangedManually sets
 * Closed. Each navigation event fetches the story list again and finds the current story by id.
 * Load failures are only logged and leave the state unchanged.
 */
package stories4

import app.mvi.BaseViewModel
import app.shelf.GetStoriesUseCase
import app.stories2.StoryEvent
import app.stories2.StoryEvent.BackPressed
import app.stories2.StoryEvent.Closed
import app.stories2.StoryEvent.Initialized
import app.stories2.StoryEvent.Opened
import app.stories2.StoryEvent.StoryChanged
import app.stories2.StoryEvent.StoryChangedManually
import app.stories2.StoryEvent.StoryFinished
import app.stories2.StoryEvent.StorySnippetPlayback
import app.stories2.StoryListState
import app.logging.Logger

class StoryNavigationHandler(
    private val getStoriesUseCase: GetStoriesUseCase,
) : BaseViewModel<StoryEvent, StoryListState>() {

    override suspend fun handleEvent(event: StoryEvent) {
        when (event) {
            is StoryFinished -> {
                getStoriesUseCase.getStories()
                    .onSuccess { stories ->
                        val index = stories.indexOfFirst { it.id == event.story.id }
                        // For three stories the range is 0..1, so indexes 0 and 1 advance to 1 and
                        // 2, while the last index 2 or a missing story (-1) leads to Empty.
                        if (index in 0..<stories.size - 1) {
                            setState(StoryListState.Showing(stories, index + 1))
                        } else {
                            setState(StoryListState.Empty)
                        }

                    }
                    .onFailure { Logger.error(it, "Could not load stories") }
            }

            is BackPressed -> {
                getStoriesUseCase.getStories()
                    .onSuccess { stories ->
                        val index = stories.indexOfFirst { it.id == event.currentStory.id }
                        // Index 0 or a story not found (-1) leaves the state unchanged, so back at
                        // the first story does nothing.
                        if (index > 0) {
                            setState(StoryListState.Showing(stories, index - 1))
                        }
                    }
                    .onFailure { Logger.error(it, "Could not load stories") }
            }

            is StoryChangedManually -> {
                setState(StoryListState.Closed)
            }

            // Naming the remaining events instead of using else keeps the when exhaustive without
            // a catch-all, so a new StoryEvent subtype must be handled here.
            Opened, Closed, is Initialized, is StoryChanged, is StorySnippetPlayback -> { /* Ignore */
            }
        }
    }
}
