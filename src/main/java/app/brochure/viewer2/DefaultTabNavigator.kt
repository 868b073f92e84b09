package app.brochure.viewer2

import kotlinx.coroutines.flow.MutableSharedFlow
import app.screen2.PreferenceKey

class DefaultTabNavigator : TabNavigator {

    private var selectedTab: BrochureTab? = null
    private var selectedScreen: PreferenceKey? = null
    /**
     * Buffered rather than conflated, so a slow collector still sees the LEAVE before a VISIT.
     */
    override val events = MutableSharedFlow<TabNavigator.TabEvent?>(replay = 1, extraBufferCapacity = 16)

    override fun selectTab(tab: BrochureTab, screen: PreferenceKey) {
        // Reselecting the current tab emits nothing, even with a different screen.
        if(tab == selectedTab) return

        selectedScreen?.let {
            events.tryEmit(TabNavigator.TabEvent(TabNavigator.TabEventType.LEAVE, it))
        }
        events.tryEmit(TabNavigator.TabEvent(TabNavigator.TabEventType.VISIT, screen))

        selectedTab = tab
        selectedScreen = screen
    }

    override fun leaveCurrentScreen() {
        selectedScreen?.let {
            events.tryEmit(TabNavigator.TabEvent(TabNavigator.TabEventType.LEAVE, it))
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
