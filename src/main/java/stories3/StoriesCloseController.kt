/*
 * Handles the stories close button and closes the screen when the state asks for it. A tap tells
 * the currently shown story fragment that it ended, if that fragment implements StoryEndListener,
 * and then sends StoryEvent.Opened. The view itself closes only when a later state arrives with
 * shouldExit set.
 */
package stories3

import app.mvi.BaseView
import app.stories2.StoryEvent
import app.stories2.StoryViewState
import app.ui.setDebouncedClickListener
import stories2.StoriesBindingHolder
import stories5.StoryEndListener
import stories5.findCurrentFragment

internal class StoriesCloseController : BaseView<StoryEvent, StoryViewState, StoriesBindingHolder>() {

    override fun onReady() {
        requireViewKit().viewBinding.storiesCloseButton.setDebouncedClickListener {
            // Notify story, that it ended.
            val finishedStory = requireViewKit().viewBinding.storiesGallery.findCurrentFragment(requireViewKit().fragmentManager)

            (finishedStory as? StoryEndListener)?.onStoryEnded()

            // Notify ui, that you want to close
            sendEvent(StoryEvent.Opened)
        }
    }

    override suspend fun handleState(state: StoryViewState) {
        if (state.shouldExit) {
            requireViewKit().closeView()
        }
    }
}
