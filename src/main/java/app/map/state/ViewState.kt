/*
 * Immutable state for a map screen: the title, loading and location flags, markers, a centre
 * position, and any opened store or cluster with its brochures. EMPTY starts out loading with an
 * empty title.
 */
package app.map.state

import app.brochure9.BrochureSummary
import app.common.ButtonState
import app.common.StringRes

internal data class ViewState(
    val title: ButtonState,
    val isLoading: Boolean,
    val isLocationEnabled: Boolean = false,
    val mapMarkers: List<MapItem>? = null,
    val centerPosition: BrochureSummary? = null,
    val animateLocationChange: Boolean = false,
    val openedStore: StoreState? = null,
    val openedCluster: StoreCluster? = null,
    val storeBrochures: List<StoreBrochureState>? = null
) {
    companion object {
        val EMPTY = ViewState(
            title = ButtonState.Resource(StringRes.EMPTY),
            isLoading = true
        )
    }
}
