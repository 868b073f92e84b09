/*
 * Passes settings destinations to onDestinationClick, together with the current activity. resume
 * starts a lifecycle-bound job that sends MenuAction.Dismissed. When isActive holds, it also
 * forwards the intent's "destination" extra. handleState forwards destinations from later states
 * through the same notifyDestination path. deactivate cancels that job before running the base
 * deactivation.
 */
package menu

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.settings2.MenuAction
import app.settings2.SettingsDestination
import app.settings2.SettingsViewState
import app.ui.compose.EventPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger

class DestinationMenuPresenter(private val onDestinationClick: (SettingsDestination, AppCompatActivity?) -> Unit)
    : EventPresenter<MenuAction, SettingsViewState>() {

    /**
     * This is set to true by the first handleState call, so the first state's destination is never
     * forwarded. deactivate does not reset it.
     */
    private var skipInitial = false
    private var collectJob: Job? = null

    override fun resume() {
        //send Dismissed each time the activity reaches STARTED
        collectJob = activityRef.lifecycleScope.launch {
            // repeatOnLifecycle suspends until the activity is destroyed, so cancelling collectJob
            // in deactivate stops it sooner.
            activityRef.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sendEvent(MenuAction.Dismissed)
            }
        }

        //notify start destination from the intent
        if (isActive) {
            val startDestination = activityRef.intent.getStringExtra("destination")
            startDestination?.let { destination ->
                runCatching {
                    // valueOf throws for any name that is not an enum constant, including one with
                    // different case. runCatching turns that into the logged failure.
                    val dest = SettingsDestination.valueOf(destination)
                    notifyDestination(dest)
                }.onFailure { e ->
                    Logger.error(e, "Could not parse menu destination $destination")
                }
            }
        }
    }

    override suspend fun handleState(state: SettingsViewState) {
        if (skipInitial) {
            // A later state with a null destination is ignored.
            state.destination?.let { notifyDestination(it) }
        } else {
            //the first state is skipped
            skipInitial = true
        }
    }

    override fun deactivate() {
        collectJob?.cancel()
        super.deactivate()
    }

    private fun notifyDestination(destination: SettingsDestination) {
        onDestinationClick(destination, activityRef)
    }
}
