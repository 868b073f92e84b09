/*
 * Reports an open bottom sheet as its own screen to ScreenTrackingManager and, when the sheet
 * closes, pushes the screen that was current before it again. Material sheet state changes reach
 * handleState through onStateChanged and are mapped to markShown or markHidden, which share the
 * SHOWN/HIDDEN state, the timestamps and the saved events. Lifecycle callbacks use the same path:
 * a pause resets to hidden without tracking, and a resume replays the state of a visible sheet.
 */
package com.taltatia.zenrorix.architecture

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData

open class BaseBottomSheetCallback(
    private val screenName: String,
    private val bottomSheetBehavior: BottomSheetBehavior<*>,
    private val screenTrackingManager: ScreenTrackingManager,
    private val lifecycle: Lifecycle,
    private val debounceTimeMs: Int
) : BottomSheetBehavior.BottomSheetCallback(), DefaultLifecycleObserver {

    /**
     * Times of the last accepted show and hide; null means none yet, so the first transition is
     * never debounced.
     */
    private var shownAt: Long? = null
    private var hiddenAt: Long? = null

    /**
     * openingEvent is the screen that was current just before the sheet opened; activeEvent is the
     * sheet's own event and is non-null only while it is shown.
     */
    private var openingEvent: TrackableScreenData? = null
    private var activeEvent: TrackableScreenData? = null

    /**
     * When false, markShown and markHidden return at once and leave the state and timestamps
     * untouched.
     */
    private var enabled = true

    init {
        // Registering here makes onPause, onResume and onDestroy fire; onDestroy unregisters.
        lifecycle.addObserver(this)
    }

    private var state: SheetState = SheetState.HIDDEN

    private fun markHidden(shouldTrack: Boolean) {
        if (!enabled) return
        if (state != SheetState.HIDDEN && isDebounceExpired(hiddenAt)) {
            if (shouldTrack && activeEvent != null) {
                // The previous screen is restored only if this sheet's event was pushed; the pause
                // path passes false and skips it.
                openingEvent?.let { screenTrackingManager.pushScreen(it) }
            }
            activeEvent = null
            hiddenAt = now()
            state = SheetState.HIDDEN
        }
    }

    private fun markShown() {
        if (!enabled) return
        if (state != SheetState.SHOWN && isDebounceExpired(shownAt)) {
            val event = TrackableScreenData(screenName)
            // Read before the push so that hiding can restore it.
            openingEvent = screenTrackingManager.currentScreen
            screenTrackingManager.pushScreen(event)
            activeEvent = event
            shownAt = now()
            state = SheetState.SHOWN
        }
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    private fun handleState(newState: Int) {
        if (lifecycle.currentState < Lifecycle.State.RESUMED) return
        with(bottomSheetBehavior) {
            when (newState) {
                STATE_HIDDEN -> if (isHideable) markHidden(true)
                STATE_COLLAPSED -> {
                    when {
                        // A collapsed sheet counts as closed when it was shown and isFullyVisible
                        // holds, and as open when it was hidden and is hideable with a nonzero
                        // peekHeight, for example hideable with peekHeight 120.
                        this@BaseBottomSheetCallback.state == SheetState.SHOWN && isFullyVisible() -> markHidden(true)
                        this@BaseBottomSheetCallback.state == SheetState.HIDDEN && isPartlyVisible() -> markShown()
                        else -> Unit
                    }
                }

                STATE_HALF_EXPANDED, STATE_EXPANDED -> markShown()
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        handleState(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no-op
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        markHidden(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (bottomSheetBehavior.state == STATE_EXPANDED ||
            bottomSheetBehavior.state == STATE_HALF_EXPANDED ||
            bottomSheetBehavior.state == STATE_COLLAPSED && isPartlyVisible()
        ) {
            handleState(bottomSheetBehavior.state)
        }
    }

    private fun isFullyVisible(): Boolean {
        return !bottomSheetBehavior.isHideable || bottomSheetBehavior.peekHeight == 0
    }

    private fun isPartlyVisible(): Boolean {
        return !isFullyVisible() &&
            (bottomSheetBehavior.isHideable || bottomSheetBehavior.peekHeight > 0)
    }

    private fun isDebounceExpired(timestamp: Long?): Boolean {
        // For example, with debounceTimeMs 500, shownAt 1000 and now 1300, 300 is not above 500,
        // so the repeated show is dropped.
        return timestamp == null || now() - timestamp > debounceTimeMs
    }

    private fun now() = System.currentTimeMillis()
}
