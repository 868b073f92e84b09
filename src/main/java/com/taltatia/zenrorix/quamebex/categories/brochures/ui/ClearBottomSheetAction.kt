/*
 * Callable that clears the sheet content controller's listener first and then asks the fragment to
 * reset the bottom sheet state for the given behavior.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sheet.BottomSheetContentController

internal class ClearBottomSheetAction(
    private val controller: BottomSheetContentController,
    private val fragment: StaticBrochureFragment,
    private val behavior: BottomSheetBehavior<View>
) : () -> Unit {
    override fun invoke() {
        controller.setListener(null)
        fragment.resetBottomSheetState(behavior)
    }
}
