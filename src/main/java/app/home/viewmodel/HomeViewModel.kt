/*
 * Turns settings events into new settings view states and emits them through the store's state
 * flow. The four handlers are registered as delegates at construction, before any event arrives.
 * The last menu list from ShowMenu is also kept in a separate flow for collectors.
 */
package app.home.viewmodel

import app.mvi.StoreBase
import app.menu.LanguageSettingsHandler
import app.menu.MoreMenuHandler
import app.menu.NavigationHandler
import app.menu.TrackingHandler
import app.settings2.MenuAction
import app.settings2.SettingsEvent
import app.settings2.SettingsOption
import app.settings2.SettingsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.CoroutineContext

class HomeViewModel constructor(
    languageListenerViewModelDelegate: LanguageSettingsHandler,
    menuItemsViewModelDelegate: MoreMenuHandler,
    navigationViewModelDelegate: NavigationHandler,
    moreTrackingViewModelDelegate: TrackingHandler,
    processorDispatcher: CoroutineContext
) : StoreBase<MenuAction, SettingsEvent, SettingsViewState>(
    processorDispatcher
) {

    /**
     * Starts empty, so items collectors see an empty list until the first ShowMenu.
     */
    private val mutableItems = MutableStateFlow<List<SettingsOption>>(emptyList())

    val items: Flow<List<SettingsOption>> = mutableItems

    init {
        registerDelegate(languageListenerViewModelDelegate)
        registerDelegate(menuItemsViewModelDelegate)
        registerDelegate(navigationViewModelDelegate)
        registerDelegate(moreTrackingViewModelDelegate)
    }

    /**
     * A getter, so each read returns SettingsViewState.Empty again rather than a stored value.
     */
    override val initialState: SettingsViewState
        get() = SettingsViewState.Empty

    override suspend fun processAction(action: SettingsEvent) {
        // NavigateTo and Back build on the first value read from state, while ShowMenu builds a
        // state from the menu items alone.
        val state = when (action) {
            is SettingsEvent.NavigateTo -> SettingsViewState.withDestination(state.first(), action.destination)
            is SettingsEvent.ShowMenu -> {
                // A MutableStateFlow skips values equal to its current one, so a repeated equal
                // menu list does not notify items collectors again.
                mutableItems.value = action.menuItems
                SettingsViewState.withMenuItems(action.menuItems)
            }
            is SettingsEvent.Back -> SettingsViewState.withRestart(state.first())
        }

        stateFlow.emit(state)
    }
}
