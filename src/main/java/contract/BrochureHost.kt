package contract

import app.brochure.model.PageTransition

/**
 * The activity that hosts a brochure viewer page: it is told about taps, zooms and swipe states on
 * the brochure, and closes the viewer on request. The page gesture hooks default to no-ops, so a
 * host implements only those it reacts to.
 */
interface BrochureHost {
    fun close()

    fun onSwipeStateChanged(swipeState: PageTransition)

    fun onPageTapped() = Unit

    fun onPageDoubleTapped() = Unit

    fun onPageLongPressed() = Unit

    fun onPageZoomStarted() = Unit

    fun onPageZoomEnded() = Unit
}
