package com.taltatia.zenrorix.navigation.home

import io.reactivex.Observable

/**
 * Translates the user's moves between the sections of the bottom navigation into an Rx stream:
 * leaving a section sends LEAVE for it, then VISIT for the section entered.
 */
interface BottomNavigationEventBus {

    val bottomSectionNavigationObservable: Observable<Event>

    /**
     * The section visited before the current visit began.
     */
    var lastVisitedSection: BottomNavigationSection

    var visitedSection: BottomNavigationSection

    fun onVisit(section: BottomNavigationSection)

    data class Event(val type: Type, val section: BottomNavigationSection)

    enum class Type {
        LEAVE, VISIT
    }
}
