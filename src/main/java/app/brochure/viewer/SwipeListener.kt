/*
 * Callbacks for a swipe gesture's start, end, cancel and reset, its direction, and PageTransition
 * changes.
 */
package app.brochure.viewer

import app.brochure.model.PageTransition

interface SwipeListener {
  fun onSwipeStart()

  fun onSwipeEnd()

  fun onSwipeCancel()

  fun onSwipeStateChanged(swipeState: PageTransition)

  fun onSwipeLeft()

  fun onSwipeRight()

  fun onSwipeReset()
}
