/*
 * Tracks whether the app process is in the foreground and holds two optional callbacks. Both live
 * in one AppState that each update replaces with a copy.
 */
package com.taltatia.common.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import appstate.AppState
import appstate.ApplicationStateProvider
import callback.AppStateCallback
import app.logging.Logger

class ApplicationStateProviderImpl : ApplicationStateProvider, DefaultLifecycleObserver {

    override var state: AppState = AppState(false, null, null)

    /**
     * Registers with the process-wide lifecycle at construction, so onStart and onStop below
     * follow the whole app rather than one activity.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.a(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        updateForeground(true)
        Logger.log("App in foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        updateForeground(false)
        Logger.log("App in background")
    }

    private fun updateForeground(foreground: Boolean) = synchronized(state) {
        state = state.copy(isForeground = foreground)
    }

    /**
     * Null for either argument clears that callback. The foreground flag is kept as it was.
     */
    fun updateCallbacks(onForeground: AppStateCallback?, onBackground: AppStateCallback?) = synchronized(state) {
        state = state.copy(onForeground = onForeground, onBackground = onBackground)
    }
}
