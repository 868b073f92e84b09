package contract

import app.brochure.model.PageTransition

/**
 * The activity that hosts a brochure viewer page: it is told about taps, zooms and swipe states on
 * the brochure, and closes the viewer on request.
 */
interface BrochureHost {
    fun close()

    fun onSwipeStateChanged(swipeState: PageTransition)

    fun onPageTapped()

    fun onPageDoubleTapped()

    fun onPageLongPressed()

    fun onPageZoomStarted()

    fun onPageZoomEnded()
}
