/*
 * Connects the stories ViewPager2 to the event stream and applies incoming state to it. Every page
 * selection sends StoryChanged. A selection not caused by the most recent state-driven jump also
 * sends StoryChangedManually. A drag that ends on the page where it started resumes playback of
 * the current fragment when that fragment implements PlaybackControl.
 */
package stories3

import androidx.viewpager2.widget.ViewPager2
import app.mvi.BaseView
import app.stories2.StoryEvent
import app.stories2.StoryViewState
import stories2.StoriesBindingHolder
import stories5.PlaybackControl
import stories5.findCurrentFragment

internal class StoriesPagerController : BaseView<StoryEvent, StoryViewState, StoriesBindingHolder>() {

    /**
     * Holds the index last applied from state; onPageSelected compares against it to tell a
     * programmatic jump from a swipe. It is then reset to -1, so the next selection of that page
     * counts as manual.
     */
    private var currentPage = -1
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        private var isDragging = false
        private var lastPage = -1

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING && !isDragging) {
                // remember the page on which dragging started
                isDragging = true
                lastPage = requireViewKit().viewBinding.storiesGallery.currentItem
            } else if (state != ViewPager2.SCROLL_STATE_DRAGGING) {
                // dragging is finished; notify the current story,
                // but only if the page did not change
                isDragging = false
                // For example, a drag that starts on page 2 and settles back on page 2 resumes
                // playback, while one that settles on page 3 does not.
                if (lastPage == requireViewKit().viewBinding.storiesGallery.currentItem) {
                    val currentFragment =
                        requireViewKit().viewBinding.storiesGallery.findCurrentFragment(requireViewKit().fragmentManager)
                    if (currentFragment is PlaybackControl) {
                        currentFragment.resumePlayback()
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            if (currentPage != position) {
                sendEvent(StoryEvent.StoryChangedManually(position))
            } else {
                currentPage = -1
            }

            sendEvent(StoryEvent.StoryChanged(newStoryIndex = position))
        }
    }

    override fun onReady() {
        requireViewKit().viewBinding.storiesGallery.registerOnPageChangeCallback(pageChangeCallback)
    }

    override suspend fun handleState(state: StoryViewState) {
        requireViewKit().adapter.setStories(state.stories)
        // An index of -1 means there is nothing to jump to. The stories are set before the jump so
        // the adapter already has the target page, and passing false makes the jump without
        // animation.
        if (state.currentStoryIndex > -1) {
            currentPage = state.currentStoryIndex
            requireViewKit().viewBinding.storiesGallery.setCurrentItem(state.currentStoryIndex, false)
        }
    }
}
