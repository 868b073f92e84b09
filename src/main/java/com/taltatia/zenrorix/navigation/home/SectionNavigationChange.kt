/*
 * Turns bottom-navigation and home-section events into a LiveData<Boolean> telling whether a given
 * bottom section, and optionally a home section, is the one being visited. Both event streams are
 * joined with combineLatest. Each is seeded with its bus's last visited section so a value can
 * appear before any new event, and distinctUntilChanged stops repeated equal results.
 */
package com.taltatia.zenrorix.navigation.home

import androidx.lifecycle.LiveData
import com.taltatia.zenrorix.mvvm.toLiveData
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus.Type.VISIT
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SectionNavigationChange(
    private val bottomNavigationEventBus: BottomNavigationEventBus,
    private val homeSectionEventBus: HomeSectionEventBus
) {

    /**
     * Events for other bottom sections are filtered out, the seed included, so nothing is emitted
     * until an event about bottomSection arrives. Later visits to other sections leave the last
     * matching event in place.
     */
    operator fun invoke(bottomSection: BottomNavigationSection, homeSection: HomeSection? = null): LiveData<Boolean> {
        // A FOCUS_CHANGE counts only if lastSectionVisited equals homeSection, and that value is
        // read when the events are combined, not taken from the event.
        val liveData = Observable.combineLatest(
            bottomNavigationEventBus.bottomSectionNavigationObservable
                .startWith(
                    BottomNavigationEventBus.Event(
                        type = VISIT,
                        section = bottomNavigationEventBus.lastVisitedSection
                    )
                ).filter { it.section == bottomSection },
            homeSectionEventBus.getHomeSectionNavigationObservable()
                .startWith(
                    HomeSectionEventBus.Event(
                        type = HomeSectionEventBus.Type.VISIT,
                        section = homeSectionEventBus.lastSectionVisited
                    )
                ),
            BiFunction { bottomSectionEvent: BottomNavigationEventBus.Event, homeSectionEvent: HomeSectionEventBus.Event ->

                // Without a home section, any home section visit or focus change counts
                bottomSectionEvent.type == VISIT && (
                    homeSection == null || homeSectionEvent.section == homeSection
                    ) && (
                    homeSectionEvent.type == HomeSectionEventBus.Type.VISIT ||
                        (
                            homeSectionEvent.type == HomeSectionEventBus.Type.FOCUS_CHANGE && (
                                homeSection == null ||
                                    homeSectionEventBus.lastSectionVisited == homeSection
                                )
                            )
                    )
            }
        ).distinctUntilChanged().toLiveData()
        return liveData
    }
}
