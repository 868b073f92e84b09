/*
 * Serves the intro bottom sheet. trackCancel passes to the tracker whether a button closed the
 * sheet, and hideIntro increments the injected LaunchCounter; the two calls are independent and
 * need no order.
 */
package app.listing.viewmodel

import androidx.lifecycle.ViewModel
import app.filter.dialogs.LaunchCounter
import app.search2.SearchIntroTracker

class IntroBottomSheetViewModel(
    private val introBottomSheetVisibilityManager: LaunchCounter,
    private val trackCancelIntroBottomSheetUseCase: SearchIntroTracker,
) : ViewModel() {

    fun trackCancel(isClosedWithButton: Boolean) {
        trackCancelIntroBottomSheetUseCase.trackClosed(isClosedWithButton)
    }

    fun hideIntro() {
        introBottomSheetVisibilityManager.incrementCount()
    }
}
