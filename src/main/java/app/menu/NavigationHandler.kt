/*
 * Turns option selections into navigation. Store finder opens the "stores" deeplink through the
 * navigator, other destinations are emitted as NavigateTo events, and other actions are ignored.
 */
package app.menu

import app.mvi.BaseViewModel
import app.settings2.MenuAction
import app.settings2.MenuAction.OptionSelected
import app.settings2.SettingsDestination.StoreFinder
import app.settings2.SettingsEvent
import app.settings2.SettingsEvent.NavigateTo
import com.taltatia.navigation.Navigator

class NavigationHandler(
    private val navigationController: Navigator
) : BaseViewModel<MenuAction, SettingsEvent>() {

    override suspend fun handleEvent(event: MenuAction) {
        when (event) {
            is OptionSelected -> when (event.destination) {
                // No NavigateTo event is emitted for store finder.
                StoreFinder -> navigationController.navigateToDeeplink("stores")
                else -> emit(NavigateTo(event.destination))
            }
            else -> Unit
        }
    }
}
