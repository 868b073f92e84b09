/*
 * Switches bottom sections over the bus's shared event flow, starting from the bus's current and
 * pending sections. Moving to a new section emits LEAVE for the old section, then VISIT for the
 * new one, and updates currentSection.
 */
package app.bottomsection

import kotlinx.coroutines.flow.MutableStateFlow

internal open class SectionNavigationState(bottomNavigationEventBusManager: SectionNavigationEventBus) :
    SectionNavigator {

    override val events: MutableStateFlow<SectionNavigator.SectionEvent?> =
        bottomNavigationEventBusManager.events

    override var currentSection: Section = bottomNavigationEventBusManager.currentSection

    override var pendingSection: Section = bottomNavigationEventBusManager.pendingSection

    override fun navigateTo(section: Section) {
        // Navigating to the section already shown emits nothing.
        if (this.currentSection == section) {
            return
        }

        pendingSection = section
        events.value = SectionNavigator.SectionEvent(SectionNavigator.EventType.LEAVE, this.currentSection)
        events.value = SectionNavigator.SectionEvent(SectionNavigator.EventType.VISIT, this.pendingSection)
        currentSection = pendingSection
    }
}
