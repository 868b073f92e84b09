/*
 * Toggles a bottom sheet on click. Expanded becomes collapsed, and any other state (collapsed,
 * hidden or mid-drag) is set to expanded.
 */
package com.taltatia.zenrorix.sio

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PublisherImageStateChanger( private val bottomSheetBehavior: BottomSheetBehavior<*>) : (View) -> Unit {
    override fun invoke(it: View) {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
