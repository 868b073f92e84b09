/*
 * Closes the stories screen when the state asks for it, and wires the close button to close the
 * current pager fragment before sending Close.
 */
package com.taltatia.feature.stories.view.module

import ac.CloseableFragment
import ac.PagerFragments
import com.taltatia.arch.mvi.ViewModule
import lc.StoriesViewKit
import mc.StoriesIntent
import mc.StoriesState
import z7.onOneClick

/**
 * App bar navigation module.
 * */
internal class NavigationViewModule : ViewModule<StoriesIntent, StoriesState, StoriesViewKit>() {

    override suspend fun handleState(state: StoriesState) {
        // Every state with isClosing set calls onClose again, including repeated ones.
        if (state.isClosing) {
            viewKit.onClose()
        }
    }

    override fun onCleared() {
        viewKit.viewBinding.storiesCloseButton.onOneClick {
            val fragment = PagerFragments.getCurrentFragment(viewKit.viewBinding.storiesGallery, viewKit.fragmentManager)

            (fragment as? CloseableFragment)?.close()

            dispatchIntent(StoriesIntent.Close)
        }
    }
}
