package sheet

import android.view.View
import androidx.lifecycle.Lifecycle
import app.screen2.ApplicationStateProvider
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Tracks a bottom sheet as a screen of its own: expanding it (while the owner is resumed) pushes a
 * popup screen to the screen tracker, collapsing or hiding it pushes the screen under it again.
 * Disabled, it tracks nothing, e.g. while the sheet is moved by an animation.
 */
open class TrackingBottomSheetCallback(
    private val screenTracker: ApplicationStateProvider,
    private val lifecycle: Lifecycle,
) : BottomSheetBehavior.BottomSheetCallback() {

    private var enabled = true
    private var screenBelow: PreferenceKey? = null

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (!enabled || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> if (screenBelow == null) {
                screenBelow = screenTracker.currentScreen
                screenTracker.pushScreen(PreferenceKey("bottom_sheet", ComposeScreen.InjectionParameters.Popup, false, true))
            }

            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> screenBelow?.let {
                screenBelow = null
                screenTracker.pushScreen(it)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
