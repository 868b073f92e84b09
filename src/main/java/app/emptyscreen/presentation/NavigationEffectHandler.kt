/*
 * Opens the more-about-search screen with no transition when a MoreAboutSearchTriggered event
 * arrives, and ignores every other SearchEvent.
 */
package app.emptyscreen.presentation

import app.mvi.BaseViewModel
import app.navigation.params.MoreAboutSearchParams
import app.search4.SearchEvent
import app.search4.UnifiedSearchState
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition

class NavigationEffectHandler(private val navigationController: Navigator) : BaseViewModel<SearchEvent, UnifiedSearchState>() {
    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.MoreAboutSearchTriggered -> {
                // MoreAboutSearchParams is passed as both the params value and its class.
                navigationController.navigateWithParams(MoreAboutSearchParams, MoreAboutSearchParams::class.java, null, null, NoTransition)
            }
            else -> Unit
        }
    }
}
