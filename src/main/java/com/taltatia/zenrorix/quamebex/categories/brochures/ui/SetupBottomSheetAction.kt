/*
 * Puts the brochure bottom sheet back into its collapsed layout. It sizes the container from the
 * computed peek height and the given one, and removes the similar brochures fragment if its view
 * is gone. It then collapses the sheet, requests a layout, enables bottomSheetCallback and shows
 * the menu items.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.util.DisplayMetrics
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SetupBottomSheetAction(
    private val fragment: StaticBrochureFragment,
    private val displayMetrics: DisplayMetrics,
    private val peekHeight: Int,
    private val behavior: BottomSheetBehavior<View>
) : () -> Unit {
    override fun invoke() {
        fragment.setupBottomSheetHeight(
            fragment.bottomSheetContainer!!,
            fragment.calculatePeekHeight(displayMetrics),
            peekHeight
        )

        val similarBrochuresFragment =
            runCatching { fragment.childFragmentManager }.getOrNull()
                ?.findFragmentByTag("BrochureSimilarBrochuresFragment")
        if (similarBrochuresFragment?.view?.visibility == View.GONE) {
            fragment.removeSimilarBrochuresFragment()
        }

        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        fragment.bottomSheetContainer?.requestLayout()
        fragment.bottomSheetCallback?.isEnabled = true

        fragment.setMenuItemsVisible(true)
    }
}
