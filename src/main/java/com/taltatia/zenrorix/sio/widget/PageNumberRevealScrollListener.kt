package com.taltatia.zenrorix.sio.widget

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the page counter a certain time after leaving the "dragging" or "settling" state. Shows it when entering the
 * "dragging" state.
 */
class PageNumberRevealScrollListener(private val brochureView: BrochureView) : RecyclerView.OnScrollListener() {

    private val handler: Handler = Handler(Looper.getMainLooper())

    private var hidePageNumberRunnable: Runnable? = null

    /**
     * Set by every hide or reveal, so initialPostHidePageNumber runs at most once and never after
     * a scroll state change.
     */
    private var initialHideFinished = false

    /**
     * Posts a runnable to hide page number after [DELAY_BEFORE_HIDE]
     */
    private fun postHidePageNumber() {
        hidePageNumberRunnable?.let {
            handler.removeCallbacks(it)
        }

        initialHideFinished = true
        object : Runnable {
            override fun run() {
                brochureView.hidePageNumber(true)
            }
        }.also {
            handler.postDelayed(it, DELAY_BEFORE_HIDE)
            hidePageNumberRunnable = it
        }
    }

    /**
     * Cancels the current action and posts the show runnable.
     */
    private fun postRevealPageNumber() {
        hidePageNumberRunnable?.let {
            handler.removeCallbacks(it)
        }

        // The reveal runnable is not kept, so a later hide cannot cancel a reveal that is still
        // queued.
        initialHideFinished = true

        object : Runnable {
            override fun run() {
                // Don't reveal page counter when zooming in
                if (brochureView.zoomFactor == 1f) {
                    brochureView.revealPageNumber(true)
                }
            }
        }.also {
            handler.post(it)
        }
    }

    /**
     * Schedules the first hide after INITIAL_DELAY_BEFORE_HIDE (3 s); does nothing once any hide
     * or reveal was posted.
     */
    fun initialPostHidePageNumber() {
        if (initialHideFinished) {
            return
        }

        hidePageNumberRunnable?.let {
            handler.removeCallbacks(it)
        }

        initialHideFinished = true
        object : Runnable {
            override fun run() {
                brochureView.hidePageNumber(true)
            }
        }.also {
            handler.postDelayed(it, INITIAL_DELAY_BEFORE_HIDE)
            hidePageNumberRunnable = it
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // SETTLING is ignored, so the hide delay only starts when scrolling reaches idle.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> postHidePageNumber()
            RecyclerView.SCROLL_STATE_DRAGGING -> postRevealPageNumber()
        }
    }

    companion object {
        const val DELAY_BEFORE_HIDE = 1_000L
        const val INITIAL_DELAY_BEFORE_HIDE = 3_000L
    }
}
