/*
 * Contract for tab selection whose implementations report screen VISIT and LEAVE events through
 * the events flow.
 */
package app.brochure.viewer2

import kotlinx.coroutines.flow.Flow
import app.screen2.PreferenceKey

interface TabNavigator {

    val events: Flow<TabEvent?>

    fun selectTab(tab: BrochureTab, screen: PreferenceKey)

    fun leaveCurrentScreen()

    fun reset()

    class TabEvent(val type: TabEventType, val screen: PreferenceKey)

    enum class TabEventType {
        VISIT,
        LEAVE
    }
}
