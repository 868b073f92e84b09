/*
 * Bottom sheet behavior whose touch interception can be switched off, and which answers "not
 * intercepting" when the base interception throws a NullPointerException.
 */
package com.taltatia.zenrorix.sio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * [BottomSheetBehavior] that ignores [NullPointerException]s while intercepting touch events and allows disabling
 * user dragging.
 */
class SafeBottomSheetBehavior<V : View>(context: Context,
                                        attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    var allowUserDragging = true

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) : Boolean {
        try {
            // When dragging is disallowed, the base method is skipped and nothing is intercepted.
            return allowUserDragging && super.onInterceptTouchEvent(parent, child, event)
        } catch (e: NullPointerException) {
            // The exception is swallowed and the event is left to the child views.
            return false
        }
    }
}
