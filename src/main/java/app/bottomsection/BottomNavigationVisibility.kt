package app.bottomsection

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.bottomsection.SectionNavigator.SectionEvent
import app.bottomsection.SectionNavigator.EventType as SectionEventType
import app.bottomsection.TabbedSectionNavigator.Event as TabEvent
import app.bottomsection.TabbedSectionNavigator.TabEventType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart

/**
 * Exposes bottom navigation visibility per section by combining the section bus with the home tab
 * bus.
 */
class BottomNavigationVisibility(
    private val bottomNavigationEventBus: SectionNavigator,
    private val homeSectionEventBus: TabbedSectionNavigator,
) {

    /**
     * Determines the visibility of the bottom navigation bar for the given section.
     *
     * The bottom navigation bar is shown if we navigate to the given section,
     * and, if a home section is given, the current home section tab is that section.
     *
     * @param bottomSection The section for which to observe visibility.
     * @param homeSection An optional home section to check.
     * @return A LiveData instance indicating the visibility state.
     */
    fun observeVisibility(
        bottomSection: Section,
        homeSection: ShelfSection? = null,
    ): LiveData<Boolean> {
        // The seed replays the current section so new observers start from present state.
        // Filtering after the seed keeps only this section's events, so nothing is emitted until
        // this section is current or one of its events arrives.
        val bottomSectionVisitFlow = bottomNavigationEventBus
            .events
            .onStart { emit(SectionEvent(type = SectionEventType.VISIT, section = bottomNavigationEventBus.currentSection)) }
            .filter { it?.section == bottomSection }

        // The seed gives combine a home value at once, so it never waits for a first tab event.
        val homeSectionVisitFlow = homeSectionEventBus
            .events
            .onStart { emit(TabEvent(type = TabEventType.VISIT, section = homeSectionEventBus.currentSection)) }

        // combine emits only after both flows have a value. distinctUntilChanged keeps repeated
        // identical results from re-notifying LiveData observers.
        return bottomSectionVisitFlow
            .combine(homeSectionVisitFlow) { bottomEvent, homeEvent ->
                when {
                    /* The last event for my bottom section is not a visit, so bottom nav not visible */
                    bottomEvent?.type != SectionEventType.VISIT -> false
                    /* We have a home section, but it's not my home section, so bottom nav not visible */
                    homeSection != null && homeEvent?.section != homeSection -> false
                    /* The bottom section is my section, and the home section is my home section, so bottom nav visible */
                    homeEvent?.type == TabEventType.VISIT -> true
                    /*
                     * The event we got is a focus change event; the bottom nav stays visible
                     * only while the current home section is still my home section
                     */
                    homeEvent?.type == TabEventType.FOCUS_CHANGE
                            && (homeSection == null || homeSectionEventBus.currentSection == homeSection) -> true

                    /* Otherwise, bottom nav not visible */
                    else -> false
                }
            }
            .distinctUntilChanged()
            .asLiveData()
    }
}
