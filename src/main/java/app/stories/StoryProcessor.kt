/*
 * MVI store for the story screen. It starts from the empty state, registers three handlers
 * (loading, marking snippets seen, tracking) on construction, and replaces the state with one
 * built from the story whenever a StoryLoaded action is processed.
 */
package app.stories

import android.annotation.SuppressLint
import app.mvi.StoreBase
import app.stories.presentation.FetchStoryHandler
import app.stories.presentation.MarkSnippetSeenHandler
import app.stories.presentation.StoryEventHandler
import app.storyview.StoryAction
import app.storyview.ViewEvent
import app.storyview.ViewState
import kotlin.coroutines.CoroutineContext

@SuppressLint("VisibleForTests")
class StoryProcessor(
    loadStoryViewModelDelegate: FetchStoryHandler,
    snippetViewedViewModelDelegate: MarkSnippetSeenHandler,
    storyTrackingViewModelDelegate: StoryEventHandler,
    processorDispatcher: CoroutineContext,
) : StoreBase<ViewEvent, StoryAction, ViewState>(
    processorDispatcher = processorDispatcher
) {

    override val initialState = ViewState.empty

    init {
        registerDelegate(loadStoryViewModelDelegate)
        registerDelegate(snippetViewedViewModelDelegate)
        registerDelegate(storyTrackingViewModelDelegate)
    }

    /**
     * Only StoryLoaded is handled here. Any other action reaching this method emits no new state.
     */
    override suspend fun processAction(action: StoryAction) {
        when (action) {
            is StoryAction.StoryLoaded -> stateFlow.emit(ViewState.of(action.story))
        }
    }
}
