/*
 * Keeps one ApplicationState that both the process lifecycle and screen tracking change; each
 * change copies the current value under this holder's lock and publishes the copy through a
 * volatile field.
 */
package app.language4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.screen.AppScreen

/**
 * Keeps the [ApplicationState]: the foreground flag follows the process lifecycle, the screens
 * are set by screen tracking.
 */
class ApplicationStateHolderImpl : ApplicationStateProvider, DefaultLifecycleObserver {

    /**
     * Volatile lets readers on any thread see the latest published copy without taking the lock.
     */
    @Volatile
    override var applicationState: ApplicationState = ApplicationState(false, null, null)
        private set

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        update { it.copy(isInForeground = true) }
    }

    override fun onStop(owner: LifecycleOwner) {
        update { it.copy(isInForeground = false) }
    }

    fun updateScreenState(currentScreen: AppScreen?, previousScreen: AppScreen?) {
        update { it.copy(currentScreen = currentScreen, previousScreen = previousScreen) }
    }

    /**
     * The lock makes the read, copy and write atomic, so a foreground change and a screen change
     * at once cannot drop each other's field.
     */
    private inline fun update(change: (ApplicationState) -> ApplicationState) = synchronized(this) {
        applicationState = change(applicationState)
    }
}
