/*
 * Drives page-number visibility from RecyclerView scroll state. Dragging posts an immediate
 * main-thread action that shows the page number, unless the view is zoomed and revealWhenZoomed is
 * false. Settling to idle schedules hiding it after hideDelayMs. scheduleReveal schedules a
 * separate hide after a fixed delay, but only when no action is already marked as scheduled. All
 * paths share pendingAction and hideScheduled on the main looper.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

class ControlsAutoHideListener(
    private val brochureView: BrochureView,
    private val hideDelayMs: Long,
    private val revealWhenZoomed: Boolean
) : RecyclerView.OnScrollListener() {

    private var pendingAction: Runnable? = null
    private var hideScheduled = false
    private val handler = Handler(Looper.getMainLooper())

    fun scheduleReveal() {
        // Every scheduling path here sets hideScheduled; it is cleared when the posted action runs.
        if (hideScheduled) {
            // already scheduled.
            return
        }

        pendingAction?.let(handler::removeCallbacks)

        hideScheduled = true
        // The delay here is a fixed 3000 ms rather than hideDelayMs; the runnable is kept so a
        // later scroll state change can cancel it.
        pendingAction = Runnable { showControlsAfterIdle(brochureView) }
            .also { reveal -> handler.postDelayed(reveal, 3_000L) }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> postImmediateUpdate()
            RecyclerView.SCROLL_STATE_IDLE -> {
                postShowDelayed()
            }
        }
    }

    private fun postShowDelayed() {
        pendingAction?.let(handler::removeCallbacks)

        hideScheduled = true
        pendingAction = Runnable { showControls(brochureView) }
            .also { show -> handler.postDelayed(show, hideDelayMs) }
    }

    private fun postImmediateUpdate() {

        pendingAction?.let(handler::removeCallbacks)

        hideScheduled = true
        handler.post { updateControlsVisibility(brochureView) }
    }

    private fun showControls(brochureView: BrochureView) {
        hideScheduled = false
        brochureView.hidePageNumber(true)
    }

    private fun showControlsAfterIdle(brochureView: BrochureView) {
        hideScheduled = false
        brochureView.hidePageNumber(true)
    }

    private fun updateControlsVisibility(brochureView: BrochureView) {
        hideScheduled = false
        // Example: with revealWhenZoomed false and zoomFactor 2f the page number is left as it is,
        // though hideScheduled has already been cleared.
        if (!revealWhenZoomed && brochureView.zoomFactor != 1f) {
            // zoomed in and revealing while zoomed is disabled
            return
        }
        brochureView.showPageNumber(true)
    }
}
