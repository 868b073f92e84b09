package com.taltatia.zenrorix.search.fsv

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards all touch events to a [GestureDetector], which can than fire callbacks.
 *
 * @param detector The detector that shall receive the touch events.
 */
class GestureForwardingListener(private val detector: GestureDetector) : RecyclerView.OnItemTouchListener {

	override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
		detector.onTouchEvent(event)
		// Returning false never claims the gesture, so the list and its items still handle every
		// event and the detector only observes it.
		return false
	}

	/**
	 * Not reached, because onInterceptTouchEvent never returns true.
	 */
	override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
	}

	override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
	}

}
