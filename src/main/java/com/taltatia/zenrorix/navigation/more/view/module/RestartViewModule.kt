/*
 * Restarts the app when the state asks for it, reopening the current activity with the menu bottom
 * section requested.
 */
package com.taltatia.zenrorix.navigation.more.view.module

import menu.NavigationEvent
import menu.NavigationState
import android.content.Intent
import com.taltatia.arch.mvi.ViewModule
import home.BottomSection
import menuview.NavigationEffect

/**
 * A [ViewModule] that is responsible for restarting the app when asked to
 */
class RestartViewModule : ViewModule<NavigationEvent, NavigationState, NavigationEffect>() {

    override suspend fun handleState(state: NavigationState) {
        if (state.isRestartRequired()) {
            // makeRestartActivityTask builds an intent that clears the task and starts the current
            // activity's component as its new root.
            val intent = Intent.makeRestartActivityTask(requireActivity().intent?.component)
            intent.putExtra("extraRequestedBottomSection", BottomSection.MENU)
            requireActivity().startActivity(intent)
        }
    }
}
