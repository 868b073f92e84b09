/*
 * Click handler that flips the sheet: an expanded sheet collapses, and every other state,
 * including dragging, settling or hidden, is set to expanded.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ToggleSheetStateListener(
    private val behavior: BottomSheetBehavior<View>
) : (View) -> Unit {

    override fun invoke(view: View) {
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.STATE_COLLAPSED else
            BottomSheetBehavior.STATE_EXPANDED
    }

}
