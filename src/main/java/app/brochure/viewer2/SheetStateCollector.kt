/*
 * Feeds the MORE tab viewer's visibility state into ShownStateCollector, returning early if that
 * page or its state is missing.
 */
package app.brochure.viewer2

import brochure.viewer.ui.QuameBexFragment

internal suspend fun collectSheetState(fragment: QuameBexScreenFragment) {
    val adapter = fragment.getPagerAdapterStatic()
    val viewer = adapter.getFragment(BrochureTab.MORE) as QuameBexFragment? ?: return
    val state = viewer.state ?: return
    state.collect(ShownStateCollector(fragment))
}
