/*
 * Click handler that collapses the sheet only when it is fully expanded. In any other state the
 * click does nothing.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class HideSheetOnClickListener(
    private val behavior: BottomSheetBehavior<View>
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

}
