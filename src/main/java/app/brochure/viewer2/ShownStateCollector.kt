/*
 * Collects VisibilityState values. On SHOWN it clears the tab layout's hidden titles so every tab
 * is displayed; all other values leave the tabs as they are, so nothing here hides them again.
 */
package app.brochure.viewer2

import brochure.viewer.ui.VisibilityState
import kotlinx.coroutines.flow.FlowCollector

internal class ShownStateCollector(
    private val fragment: QuameBexScreenFragment
) : FlowCollector<VisibilityState> {
    override suspend fun emit(value: VisibilityState) {
        handleState(value)
    }

    private fun handleState(state: VisibilityState) {
        when (state) {
            VisibilityState.SHOWN -> {
                // Show hidden tabs
                fragment.getBindingStatic().tabLayout.hiddenTabTitles = emptySet()
            }

            else -> {} // Ignore other states
        }
    }
}
