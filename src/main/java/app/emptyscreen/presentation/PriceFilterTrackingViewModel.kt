/*
 * Reports each price filter interaction by calling trackApply on the injected tracker; it keeps no
 * state.
 */
package app.emptyscreen.presentation

import androidx.lifecycle.ViewModel
import app.search2.PriceRangeFilterTracker

class PriceFilterTrackingViewModel(
    private val trackPriceFilterUiInteractionUseCase: PriceRangeFilterTracker,
) : ViewModel() {
    fun onPriceFilterInteraction() {
        trackPriceFilterUiInteractionUseCase.trackApply()
    }
}
