/*
 * Declares a SearchEvent handler over UnifiedSearchState that is given a Navigator and an
 * IntroBottomSheetController; its handleEvent returns without acting on any event.
 */
package app.emptyscreen.presentation

import app.mvi.BaseViewModel
import app.search2.IntroBottomSheetController
import app.search4.SearchEvent
import app.search4.UnifiedSearchState
import com.taltatia.navigation.Navigator

class IntroBottomSheetEffectHandler(
    private val navigationController: Navigator,
    private val shouldShowIntroBottomSheetUseCase: IntroBottomSheetController,
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {
    override suspend fun handleEvent(event: SearchEvent) {
    }
}
