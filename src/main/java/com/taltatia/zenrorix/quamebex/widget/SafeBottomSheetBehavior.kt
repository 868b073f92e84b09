/*
 * Lets callers switch off the bottom sheet's touch interception through a flag that is read on
 * every intercept.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A [BottomSheetBehavior] whose touch interception can be disabled and which ignores NullPointerExceptions thrown while intercepting. */
class SafeBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    private var interceptEnabled: Boolean = true

    fun setInterceptEnabled(set: Boolean) {
        interceptEnabled = set
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return try {
            // When the flag is false the super call is skipped, so the sheet never intercepts. A
            // NullPointerException from the base behavior is reported as not intercepting.
            interceptEnabled && super.onInterceptTouchEvent(parent, child, event)
        } catch (e: NullPointerException) {
            false
        }
    }
}
