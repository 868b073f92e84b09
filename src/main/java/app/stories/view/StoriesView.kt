/*
 * Connects the story widget to two receivers: the view's own MVI event stream and the stories view
 * model. For each handled state it attaches the widget's playback, action, tap and finish
 * listeners, then sets the state's story on the widget. It keeps resuming playback while the
 * view's lifecycle is resumed. Playback callbacks are translated twice, into StoryEvents for the
 * view model and into ViewEvents for the view, and Cleared reaches only the view model.
 */
package app.stories.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.mvi.BaseView
import app.stories.ui.StoriesBindingHolder
import app.stories2.StoryEvent
import app.story.model.Story
import app.story.model.StorySnippet
import app.storyview.ViewEvent
import app.storyview.ViewState
import com.taltatia.feature.stories.widget.StoryView.SnippetDirection
import com.taltatia.feature.stories.widget.StoryView.PlaybackEvent
import stories5.StoriesViewModel

class StoriesView : BaseView<ViewEvent, ViewState, StoriesBindingHolder>() {

    lateinit var storiesViewModel: StoriesViewModel

    /**
     * Holding the lambda in a field means the same instance is passed to addSnippetListener for
     * every state.
     */
    private val onStoryAction = { story: Story, snippet: StorySnippet ->
        sendEvent(
            ViewEvent.LinkoutClicked(
                story = story,
                snippet = snippet
            )
        )
    }

    override suspend fun handleState(state: ViewState) {
        val storyView = requireViewKit().viewBinding.storyView
        // The listener captures this call's state, so while that state has no story every playback
        // event is ignored.
        storyView.setOnPlaybackEventListener { storyState ->
            val story = state.story ?: return@setOnPlaybackEventListener

            var domainEvent: StoryEvent? = null
            val isCleared = storyState is PlaybackEvent.Cleared
            // Started and Initialized produce no domain event. Cleared maps to Initialized using
            // the story id from the state rather than from the playback event.
            when {
                isCleared ->
                    domainEvent = StoryEvent.Initialized(story.id)
                storyState is PlaybackEvent.Finished ->
                    domainEvent = StoryEvent.StoryFinished(storyState.story)
                storyState is PlaybackEvent.Running ->
                    domainEvent = StoryEvent.StorySnippetPlayback(
                        storyState.story,
                        storyState.story.snippets[storyState.page]
                    )
            }
            domainEvent?.let { storiesViewModel.sendEvent(it) }
            // Skip Cleared events when updating UI
            if (isCleared) return@setOnPlaybackEventListener

            val uiEvent = when (storyState) {
                PlaybackEvent.Cleared -> return@setOnPlaybackEventListener
                is PlaybackEvent.Initialized -> ViewEvent.StoryLoaded(storyState.story)
                is PlaybackEvent.Finished -> ViewEvent.StoryFinished(storyState.story)
                is PlaybackEvent.Started -> ViewEvent.SnippetPlaybackStarted(
                    storyState.story,
                    storyState.story.snippets[storyState.page]
                )
                is PlaybackEvent.Running -> {
                    // isPaused splits Running into a paused or a resumed view event, and both
                    // carry the current page progress.
                    if (storyState.isPaused) {
                        ViewEvent.SnippetPlaybackPaused(
                            storyState.story,
                            storyState.story.snippets[storyState.page],
                            storyState.pageProgress
                        )
                    } else {
                        ViewEvent.SnippetPlaybackResumed(
                            storyState.story,
                            storyState.story.snippets[storyState.page],
                            storyState.pageProgress
                        )
                    }
                }
            }
            sendEvent(uiEvent)
        }
        storyView.addSnippetListener(onStoryAction)
        storyView.setOnSnippetActionListener { story, snippet, direction ->
            when (direction) {
                SnippetDirection.Next -> ViewEvent.NextPressed(story, snippet)
                SnippetDirection.Previous -> ViewEvent.BackPressed(story, snippet)
            }.let { sendEvent(it) }
        }
        storyView.setOnSnippetTapListener { story, snippet ->
            sendEvent(ViewEvent.Hold(story, snippet))
        }

        // A finished story goes to the view model as a back press, not through the view's event
        // stream.
        storyView.setOnStoryFinishedListener { story ->
            storiesViewModel.sendEvent(StoryEvent.BackPressed(story))
        }

        // The listeners are attached before the story is set, so events raised while the story is set
        // already have a receiver.
        storyView.story = state.story
        // Resume playback while the view's lifecycle is resumed
        requireViewKit().viewBinding.root.findViewTreeLifecycleOwner()?.lifecycle?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // repeatOnLifecycle keeps handleState suspended until the lifecycle is destroyed and
            // reruns this block each time the lifecycle re-enters RESUMED. If no lifecycle owner
            // is found, the call is skipped.
            requireViewKit().viewBinding.storyView.resumePlayback()
        }
    }
}
