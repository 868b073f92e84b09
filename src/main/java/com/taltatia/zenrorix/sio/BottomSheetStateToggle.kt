/*
 * A click handler that switches the bottom sheet between expanded and collapsed; the clicked view
 * is ignored.
 */
package com.taltatia.zenrorix.sio

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateToggle(private val bottomSheetBehavior: BottomSheetBehavior<*>) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // Any state other than expanded, such as collapsed, dragging, settling or hidden, leads to
        // expanded.
        bottomSheetBehavior.state = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
