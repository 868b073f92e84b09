package app.brochure.viewer2

import kotlinx.coroutines.flow.MutableStateFlow
import app.screen2.PreferenceKey

class DefaultTabNavigator : TabNavigator {

    private var selectedTab: BrochureTab? = null
    private var selectedScreen: PreferenceKey? = null
    /**
     * StateFlow conflates, so a slow collector may see only the VISIT after a LEAVE.
     */
    override val events = MutableStateFlow<TabNavigator.TabEvent?>(null)

    override fun selectTab(tab: BrochureTab, screen: PreferenceKey) {
        // Reselecting the current tab emits nothing, even with a different screen.
        if(tab == selectedTab) return

        selectedScreen?.let {
            events.value = TabNavigator.TabEvent(TabNavigator.TabEventType.LEAVE, it)
        }
        events.value = TabNavigator.TabEvent(TabNavigator.TabEventType.VISIT, screen)

        selectedTab = tab
        selectedScreen = screen
    }

    override fun leaveCurrentScreen() {
        selectedScreen?.let {
            events.value = TabNavigator.TabEvent(TabNavigator.TabEventType.LEAVE, it)
        }
        // The screen is cleared, so the next selectTab emits no second LEAVE for it.
        selectedTab = null
        selectedScreen = null
    }

    /**
     * Clears state without emitting LEAVE.
     */
    override fun reset() {
        selectedTab = null
        selectedScreen = null
    }
}
