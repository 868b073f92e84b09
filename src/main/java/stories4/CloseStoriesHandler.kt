/*
 * Sets the story list state to Empty each time an Opened event arrives, and ignores all other
 * events.
 */
package stories4

import app.mvi.BaseViewModel
import app.stories2.StoryEvent
import app.stories2.StoryListState

class CloseStoriesHandler : BaseViewModel<StoryEvent,StoryListState>() {
    override suspend fun handleEvent(event: StoryEvent) {
        if(event == StoryEvent.Opened) {
            setState(StoryListState.Empty)
        }
    }
}
