/*
 * Declares the contract for switching bottom sections: a nullable flow of VISIT and LEAVE events
 * plus the current and pending sections.
 */
package app.bottomsection

import kotlinx.coroutines.flow.Flow

interface SectionNavigator {
    enum class EventType {
        VISIT,
        LEAVE
    }

    class SectionEvent(val type: EventType, val section: Section)

    val events: Flow<SectionEvent?>

    val currentSection: Section

    val pendingSection: Section

    fun navigateTo(section: Section)
}
