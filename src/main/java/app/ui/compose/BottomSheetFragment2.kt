/*
 * Keeps a bottom sheet dialog pinned open. On start it zeroes the peek height, expands the sheet
 * and registers a callback that pushes any drag back to expanded unless hideSheet() was called
 * first. hideSheet() sets isHiddenByUser and collapses the sheet, after which the callback
 * dismisses the dialog once it reaches collapsed or hidden. The callback is removed again in
 * onStop.
 */
package app.ui.compose

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetFragment2 : BottomSheetDialogFragment() {

    val behavior: BottomSheetBehavior<FrameLayout>
        get() {
            // Casts the fragment's dialog, so reading this before the dialog exists, or with
            // another dialog type, throws.
            val dialog = dialog as BottomSheetDialog
            return dialog.behavior
        }

    private val behaviorCallback = BottomSheetStateCallback()

    private inner class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        // Starts at 1.0, the fully expanded offset, so a settle with no recorded slide re-expands.
        private var lastSlideOffset = 1.0f

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // After release, snap back open unless the sheet was pulled mostly away.
                BottomSheetBehavior.STATE_SETTLING -> if (!isHiddenByUser) {
                    // Example: released at offset 0.8 the sheet expands again; released at 0.5 it
                    // goes through hideSheet(), which collapses it and then dismisses it.
                    if (lastSlideOffset > 0.75f) behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    else hideSheet()
                }

                BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (!isHiddenByUser) behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    else dismissAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            lastSlideOffset = slideOffset
        }
    }

    protected var isHiddenByUser = false
        private set

    protected fun hideSheet() {
        isHiddenByUser = true
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun onStart() {
        super.onStart()
        behavior.setPeekHeight(0)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.addBottomSheetCallback(behaviorCallback)
    }

    override fun onStop() {
        super.onStop()
        behavior.removeBottomSheetCallback(behaviorCallback)
    }

    companion object
}
