/*
 * Base for bottom sheets that open fully expanded, spring back open when dragged down only a
 * little, and dismiss themselves once dragged far enough or hidden by code. Dagger injects the
 * screen tracking manager in onCreate; the fragment registers with it once its view exists and
 * unregisters when the view is destroyed. A callback attached in onStart and removed in onStop
 * watches the slide offset and the state, and the isDismissed flag decides whether a collapse ends
 * in dismissal or is reversed.
 */
package com.taltatia.zenrorix.architecture

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        // how much should the bottom sheet dialog be slided down before being dismissed
        private const val DISMISS_OFFSET = 0.75f
    }

    /**
     * Set only by hide() and never cleared, so once true every later collapse or hide ends in
     * dismissal.
     */
    private var isDismissed = false

    @Inject
    lateinit var screenTrackingManager: ScreenTrackingManager

    /**
     * Works only while the dialog exists and is a BottomSheetDialog; otherwise the cast throws.
     */
    val behavior: BottomSheetBehavior<FrameLayout>
        get() = (dialog as BottomSheetDialog).behavior

    protected fun hide() {
        isDismissed = true
        // With peek height 0, collapsing slides the sheet fully off screen; the callback then sees
        // COLLAPSED with the flag set and dismisses.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    protected fun isDismissed(): Boolean {
        return isDismissed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onDestroyView() {
        screenTrackingManager.unregisterFragment(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Peek height 0 leaves no partly visible resting state, so collapsed means off screen.
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onStop() {
        super.onStop()
        behavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenTrackingManager.registerFragment(this)
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Last reported slide offset, 1 when fully expanded and 0 at the zero peek height;
        // starting at 1 means a settle before any slide counts as near expanded.
        var offset = 1f
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            offset = slideOffset
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_SETTLING -> if (isDismissed()) {
                    // hide() started this settle, so it is not undone.
                } else if (offset > DISMISS_OFFSET) {
                    // Example: released at 0.8, which is above 0.75, so it snaps back open;
                    // released at 0.5, it goes to hide() instead.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    hide()
                }
                // A collapse or hide that hide() did not start is undone; after hide(), the
                // fragment is dismissed even if state was already saved.
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> if (!isDismissed()) {
                    // if it was not yet dismissed by the user and the state has changed, then force it to be expanded
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    dismissAllowingStateLoss()
                }
                else -> {
                }
            }
        }
    }
}
