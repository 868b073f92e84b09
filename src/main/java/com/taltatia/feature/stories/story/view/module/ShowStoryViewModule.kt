/*
 * Binds a story widget to the story state. Each handled state installs the widget's callbacks,
 * hands it the state's story, then resumes playback whenever the hosting lifecycle reaches
 * RESUMED. Screen-level events go to the shared storiesViewModel as StoriesIntent values, while
 * per-story events go through dispatchIntent as StoryIntent values. storiesViewModel is lateinit
 * and must be assigned before the widget reports its first event.
 */
package com.taltatia.feature.stories.story.view.module

import ac.StoriesViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.taltatia.arch.mvi.ViewModule
import com.taltatia.feature.stories.widget.StoryWidget
import ic.StoryViewKit
import ic.storyView
import jc.StoryIntent
import jc.StoryState
import mc.StoriesIntent
import mj.Story
import mj.StorySnippet

/**
 * Module which displays the story.
 * */
internal class ShowStoryViewModule : ViewModule<StoryIntent, StoryState, StoryViewKit>() {

    /**
     * A view model instance used to report story events to the stories screen.
     * */
    internal lateinit var storiesViewModel: StoriesViewModel

    /**
     * repeatOnLifecycle keeps this call suspended until the view's lifecycle is destroyed. If the
     * root has no lifecycle owner, it returns right after binding.
     */
    override suspend fun handleState(state: StoryState) {

        // The listener reads the story captured from this state, so every event is ignored while
        // state.story is null. Example: a forward Changed event with index 2 sends StoryChanged
        // with the third snippet to the stories view model, then dispatches Forward with that
        // snippet and the event's page.
        viewKit.viewBinding.storyView.setOnStoryStateListener { event ->

            val story = state.story ?: return@setOnStoryStateListener

            // Closed events reach only the stories view model and produce no StoryIntent.
            val isClosed = event is StoryWidget.State.Closed

            // Dispatch event to global listeners
            when (event) {
                is StoryWidget.State.Closed -> StoriesIntent.StoryClosed(story.id)
                is StoryWidget.State.Paused -> StoriesIntent.StoryPaused(event.story)
                is StoryWidget.State.Changed -> StoriesIntent.StoryChanged(event.story, event.story.snippets[event.index])
                else -> null
            }?.let { storiesViewModel.send(it) }

            // Discard story closed event.
            if (isClosed) return@setOnStoryStateListener

            // Dispatch event to listeners bound to widget instance.
            when (event) {
                is StoryWidget.State.Resumed -> StoryIntent.Resumed(event.story)
                is StoryWidget.State.Paused -> StoryIntent.Paused(event.story)
                is StoryWidget.State.Tapped -> StoryIntent.Tapped(event.story, event.story.snippets[event.index])
                is StoryWidget.State.Changed -> if (event.forward) {
                    // event.index must be a valid position in snippets, or the lookup throws.
                    StoryIntent.Forward(event.story, event.story.snippets[event.index], event.page)
                } else {
                    StoryIntent.Backward(event.story, event.story.snippets[event.index], event.page)
                }
                else -> throw NoWhenBranchMatchedException()
            }.let { intent -> dispatchIntent(intent) }

        }

        // Passing the storyClickListener field hands every state the same lambda instance.
        viewKit.viewBinding.storyView.setOnStoryClickListener(storyClickListener)

        // The when is used as a value, so it must cover every Direction; there is no else branch.
        viewKit.viewBinding.storyView.setOnStoryPageChangedListener { story, snippet, direction ->
            when (direction) {
                StoryWidget.Direction.Next -> StoryIntent.Next(story, snippet)
                StoryWidget.Direction.Previous -> StoryIntent.Previous(story, snippet)
            }.let { intent ->
                dispatchIntent(intent)
            }
        }
        viewKit.viewBinding.storyView.setOnStorySnippetClickListener { story, snippet ->
            dispatchIntent(StoryIntent.SnippetSelected(story, snippet))
        }

        // Taps go straight to the stories view model, unlike the Tapped state event above, which
        // is dispatched locally together with its snippet.
        viewKit.viewBinding.storyView.setOnStoryTappedListener { story ->
            storiesViewModel.send(StoriesIntent.StoryTapped(story))
        }

        // Listeners are installed before the story is set, and state.story may be null here.
        viewKit.viewBinding.storyView.setStory(state.story)

        viewKit.viewBinding.root
            .findViewTreeLifecycleOwner()
            ?.lifecycle
            ?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Runs each time the lifecycle enters RESUMED, so playback restarts after every
                // return to the foreground, not only once.
                viewKit.viewBinding.storyView.resume()
            }
    }

    /**
     * Dispatches the OnStoryClick event
     */
    private val storyClickListener =
        { story: Story, expirableSnippet: StorySnippet ->
            dispatchIntent(StoryIntent.Clicked(story, expirableSnippet))
        }
}
