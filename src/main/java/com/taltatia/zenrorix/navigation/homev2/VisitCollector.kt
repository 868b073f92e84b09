/*
 * Reacts to tab events by storing the event's section on the activity and refreshing its tabs.
 * Events of any type other than VISIT leave the activity unchanged.
 */
package com.taltatia.zenrorix.navigation.homev2

import app.bottomsection.TabbedSectionNavigator
import vg.h_2

internal class VisitCollector(
    private val activity: HomeActivity
): h_2<TabbedSectionNavigator.TabEvent> {
    /**
     * emit only forwards to handleState, which can also be called directly with an event.
     */
    override suspend fun emit(value: TabbedSectionNavigator.TabEvent) {
        handleState(value = value)
    }

    suspend fun handleState(value: TabbedSectionNavigator.TabEvent) {
        if(value.type != TabbedSectionNavigator.TabEventType.VISIT){
            return
        }
        activity.currentSection = value.section
        activity.updateTabs()
    }
}
