/*
 * Holds the shared section event flow and the starting section, SHELF, which
 * SectionNavigationState copies when it is constructed.
 */
package app.bottomsection

import kotlinx.coroutines.flow.MutableStateFlow

internal class SectionNavigationEventBus {
    val events =
        MutableStateFlow<SectionNavigator.SectionEvent?>(
            null
        )

    var currentSection = Section.SHELF
        private set

    var pendingSection = currentSection
        private set
}
