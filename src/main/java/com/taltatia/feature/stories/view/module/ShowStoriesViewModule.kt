/*
 * Keeps the stories pager in step with the stories state. Each state refreshes the adapter and,
 * when currentIndex is set, moves the pager there without animation. The page-change callback,
 * registered in onCleared, reports pages back as intents. It uses selectedIndex to tell pages
 * moved by state from pages moved by the user, so a state-driven move is not echoed back as a
 * selection.
 */
package com.taltatia.feature.stories.view.module

import ac.PagerFragments
import ac.ResumableFragment
import androidx.viewpager2.widget.ViewPager2
import com.taltatia.arch.mvi.ViewModule
import lc.StoriesViewKit
import mc.StoriesIntent
import mc.StoriesState

/**
 * View module which controls the page swiping through the stories gallery.
 * */
internal class ShowStoriesViewModule : ViewModule<StoriesIntent, StoriesState, StoriesViewKit>() {

    /**
     * Tracks page changes of the stories gallery.
     * */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            private var dragging = false
            private var initialPage: Int = -1

            override fun onPageScrollStateChanged(state: Int) {
                when {
                    // Only the first DRAGGING report of a gesture records the start page; dragging
                    // stays true until the pager goes idle.
                    state == ViewPager2.SCROLL_STATE_DRAGGING && !dragging -> {
                        initialPage = viewKit.viewBinding.storiesGallery.currentItem
                        dragging = true
                    }
                    state == ViewPager2.SCROLL_STATE_IDLE -> {
                        dragging = false

                        // A drag that ends on the page it started from, for example from 3 back to
                        // 3, tells the current fragment it settled, if that fragment is a
                        // ResumableFragment.
                        if (initialPage == viewKit.viewBinding.storiesGallery.currentItem) {
                            PagerFragments.getCurrentFragment(viewKit.viewBinding.storiesGallery, viewKit.fragmentManager)
                                .let { fragment -> fragment as? ResumableFragment }
                                ?.onPageSettled()
                        }
                    }
                }
            }

            // Example: a state sets index 2, so selectedIndex is 2, and the resulting
            // onPageSelected(2) skips PageSelected and resets the marker. A later swipe to 3 sends
            // PageSelected(3). PageScrolled is sent in both cases.
            override fun onPageSelected(position: Int) {
                // Dispatch only page changes triggered by the user.
                if (selectedIndex != position) {
                    dispatchIntent(StoriesIntent.PageSelected(position))
                }
                else {
                    selectedIndex = -1
                }
                dispatchIntent(StoriesIntent.PageScrolled(position = position))
            }
        }

    /**
     * Holds the current selected index. This property is used to differentiate between user generated page changes
     * and programmatically triggered ones.
     * */
    private var selectedIndex: Int = -1

    override suspend fun handleState(state: StoriesState) {
        viewKit.adapter.setStories(state.stories)
        // -1 means no page is requested; selectedIndex is set before moving the pager so the
        // callback can recognise the move.
        if (state.currentIndex > -1) {
            selectedIndex = state.currentIndex
            viewKit.viewBinding.storiesGallery.setCurrentItem(state.currentIndex, false)
        }
    }

    override fun onCleared() {
        viewKit.viewBinding.storiesGallery.registerOnPageChangeCallback(pageChangeCallback)
    }

}
