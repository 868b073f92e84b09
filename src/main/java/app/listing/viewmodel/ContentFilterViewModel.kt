/*
 * Reports the content filter's dismissal by calling the injected tracker's trackApply, and holds
 * no state.
 */
package app.listing.viewmodel

import androidx.lifecycle.ViewModel
import app.search2.ContentTypeFilterTracker

class ContentFilterViewModel(
    private val trackContentFilterUiInteractionUseCase: ContentTypeFilterTracker,
) : ViewModel() {

    fun trackDismiss() {
        trackContentFilterUiInteractionUseCase.trackApply()
    }
}
