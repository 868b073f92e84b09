/*
 * Hosts the fragment's UI in a ComposeView that shows the subclass's Content(). It records the
 * incoming saved-state Bundle and then calls onViewReady() once the view is built.
 */
package app.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.setComposeContent

abstract class BaseComposeFragment : KoinFragment() {

    private var savedState: Bundle? = null
    open fun onViewReady() {}
    @Composable
    abstract fun Content()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setComposeContent {
                this@BaseComposeFragment.Content()
            }
            // Stored before onViewReady() runs, so the hook can read it through getSavedState().
            // It is null on a first creation.
            savedState = savedInstanceState
            onViewReady()
        }
    }

    fun getSavedState(): Bundle? = savedState
}
