/*
 * Base bottom sheet that reports itself to the injected application state provider once its view
 * is created and again once the view is destroyed, so each attach call is paired with a detach
 * over the view's lifetime.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.screen2.ApplicationStateProvider

/** A Bottom Sheet that registers itself with the [ApplicationStateProvider] while its view exists. */
abstract class KoinBottomSheet : BottomSheetDialogFragment(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which is the first onViewCreated call.
     */
    private val viewModel: ApplicationStateProvider by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onFragmentAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onFragmentDetached(this)
    }
}
