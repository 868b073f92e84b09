/*
 * Base fragment built on KoinBottomSheet whose view is a ComposeView that renders the subclass's
 * renderContent inside ContentScaffold. onAttach attaches it to the injected navigator under
 * containerId. onCreateView then disables the navigator, builds the view, keeps the saved state
 * and calls onViewReady before it returns.
 */
package app.ui.compose

import app.theme.ContentScaffold
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.ui.base.KoinBottomSheet
import com.taltatia.navigation.QuameBexView
import org.koin.core.component.inject

abstract class ComposeFragment : KoinBottomSheet(), LaunchHandler {

    val navigator: QuameBexView by inject()

    protected open val containerId: Int = 0
    private var restoredState: Bundle? = null

    open fun onViewReady() {
    }

    override fun getFragment(): Fragment {
        return this
    }

    @Composable
    abstract fun renderContent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator.attachTo(this, containerId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        navigator.enabled = false
        val composeView = ComposeView(requireContext()).also {
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                ContentScaffold {
                    renderContent()
                }
            }
        }
        restoredState = savedInstanceState
        // This runs before the view is returned to the fragment, so requireView() is not yet
        // usable inside an override.
        onViewReady()
        return composeView
    }
}
