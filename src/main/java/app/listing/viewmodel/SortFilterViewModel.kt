/*
 * Reports the sort filter's dismissal through the tracker's trackApply call and holds no state.
 */
package app.listing.viewmodel

import androidx.lifecycle.ViewModel
import app.search2.SortingTracker

class SortFilterViewModel(
    private val trackSortFilterUiInteractionUseCase: SortingTracker,
) : ViewModel() {

    fun trackDismiss() {
        trackSortFilterUiInteractionUseCase.trackApply()
    }
}
