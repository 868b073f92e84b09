/*
 * Base sheet dialog that reports its view lifecycle to an injected ApplicationStateProvider and
 * keeps the sheet open until a close is requested. onStart opens the sheet with zero peek height
 * and registers the callback, and onStop unregisters it, so the callback only acts while the
 * fragment is started. The callback and onSheetCollapsed share the dismissRequested flag. Any
 * collapse or hide without the flag set is undone by re-expanding, while one with it set calls
 * onDismissed and then dismisses.
 */
package app.ui.compose

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.screen2.ApplicationStateProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A base [BottomSheetDialogFragment] with Koin injection.
 *
 * Keeps the sheet expanded and dismisses it once a collapse was requested via [onSheetCollapsed].
 */
abstract class BottomSheetFragment : BottomSheetDialogFragment(), KoinComponent {

    protected open val presenter: ApplicationStateProvider by inject()

    /**
     * Set by onSheetCollapsed and never reset here. It decides whether a later collapsed or hidden
     * state reopens the sheet or dismisses it.
     */
    private var dismissRequested: Boolean = false

    /**
     * The dialog is cast again on each read, so this throws if it is read before the dialog exists
     * or when the dialog is not a BottomSheetDialog.
     */
    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = (dialog as BottomSheetDialog).behavior


    /**
     * The flag is set before the state changes, so the COLLAPSED callback this triggers sees it
     * and dismisses instead of re-expanding.
     */
    protected fun onSheetCollapsed() {
        dismissRequested = true
        bottomSheetBehavior.state = STATE_COLLAPSED
    }

    protected fun isDismissRequested() = dismissRequested

    open fun onDismissed() {
    }

    override fun onDestroyView() {
        presenter.onFragmentDetached(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        with(bottomSheetBehavior) {
            peekHeight = 0
            state = STATE_EXPANDED
            addBottomSheetCallback(bottomSheetCallback)
        }
    }

    override fun onStop() {
        super.onStop()
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentAttached(this)
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Starts at 1, the fully expanded offset, so a SETTLING state that arrives before any
        // onSlide keeps the sheet open. For example, a last offset of 0.6 fails the 0.75 test and
        // requests a dismiss.
        private var lastSlideOffset: Float = 1f

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            lastSlideOffset = slideOffset
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // A mostly open sheet snaps back open, otherwise the collapse counts as a dismiss request
                STATE_SETTLING -> {
                    if (lastSlideOffset > 0.75f) {
                        bottomSheetBehavior.state = STATE_EXPANDED
                    } else {
                        onSheetCollapsed()
                    }
                }

                STATE_COLLAPSED,
                STATE_HIDDEN -> {
                    if (!isDismissRequested()) {
                        bottomSheetBehavior.state = STATE_EXPANDED
                    } else {
                        onDismissed()
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    companion object
}
