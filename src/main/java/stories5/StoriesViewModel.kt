package stories5

import app.mvi.StoreBase
import app.stories2.StoryEvent
import app.stories2.StoryListState
import app.stories2.StoryViewState
import kotlinx.coroutines.flow.Flow
import stories4.CloseStoriesHandler
import stories4.StoryListLoader
import stories4.StoryNavigationHandler
import stories4.StoryTrackingHandler
import kotlin.coroutines.CoroutineContext

/**
 * The stories screen: loads the stories, moves between them and closes the screen. Its handlers
 * report a [StoryListState], which becomes the [StoryViewState] the pager and the pages show.
 */
class StoriesViewModel(
    storyListLoader: StoryListLoader,
    storyNavigationHandler: StoryNavigationHandler,
    storyTrackingHandler: StoryTrackingHandler,
    closeStoriesHandler: CloseStoriesHandler,
    processorDispatcher: CoroutineContext,
) : StoreBase<StoryEvent, StoryListState, StoryViewState>(processorDispatcher) {

    override val initialState: StoryViewState = StoryViewState.empty()

    val viewState: Flow<StoryViewState>
        get() = state

    init {
        registerDelegate(storyListLoader)
        registerDelegate(storyNavigationHandler)
        registerDelegate(storyTrackingHandler)
        registerDelegate(closeStoriesHandler)
    }

    override suspend fun processAction(action: StoryListState) {
        val current = stateFlow.value
        val next = when (action) {
            is StoryListState.Showing -> StoryViewState.show(action.stories, action.currentStoryIndex)
            // The first load shows the requested story without the page turn.
            is StoryListState.Paused -> StoryViewState.showWithoutAnimation(action.stories, action.currentStoryIndex)
            // No story is left to show, so the screen closes.
            StoryListState.Empty -> current.copy(shouldExit = true)
            // The user turned the page himself: the pager is already there.
            StoryListState.Closed -> current.copy(currentStoryIndex = -1, animateChange = false)
        }
        stateFlow.emit(next)
    }
}
