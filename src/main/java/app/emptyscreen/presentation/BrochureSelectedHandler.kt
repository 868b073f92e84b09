/*
 * Reacts only to compose filter chip clicks by switching the state to show the filter bottom sheet
 * for that chip; every other event is ignored.
 */
package app.emptyscreen.presentation

import app.mvi.BaseViewModel
import app.search4.SearchEvent
import app.search4.UnifiedSearchState

class BrochureSelectedHandler : BaseViewModel<SearchEvent, UnifiedSearchState>() {
    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.FilterChipInComposeClicked -> {
                setState(UnifiedSearchState.ShowFilterBottomSheet(event.filterState))
            }
            else -> {}
        }
    }
}
