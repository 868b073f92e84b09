/*
 * Turns visibility callbacks into section events by writing a new SectionEvent to the bus's events
 * value. A visit reports the bus's pending section and a leave reports its current section.
 */
package bottomnav.tracking

import app.bottomsection.SectionNavigationEventBus
import app.bottomsection.SectionNavigator

internal class EventBusVisibilityListener(
    private val bottomNavigationEventBusManager: SectionNavigationEventBus
) : VisibilityListener {
    override fun onVisit() {
        bottomNavigationEventBusManager.events.value = SectionNavigator.SectionEvent(
            SectionNavigator.EventType.VISIT,
            bottomNavigationEventBusManager.pendingSection
        )
    }

    /**
     * Unlike onVisit, the leave event carries currentSection rather than pendingSection.
     */
    override fun onLeave() {
        bottomNavigationEventBusManager.events.value = SectionNavigator.SectionEvent(
            SectionNavigator.EventType.LEAVE,
            bottomNavigationEventBusManager.currentSection
        )
    }
}
