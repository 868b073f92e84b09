package com.taltatia.zenrorix.navigation.home

import com.taltatia.common.dependency_injection.ApplicationScope

import io.reactivex.subjects.BehaviorSubject

@ApplicationScope
class BottomNavigationEventBusImpl : BottomNavigationEventBus {

    override val bottomSectionNavigationObservable = BehaviorSubject.create<BottomNavigationEventBus.Event>()
    override var lastVisitedSection = BottomNavigationSection.SHELF
    override var visitedSection = BottomNavigationSection.SHELF

    override fun onVisit(section: BottomNavigationSection) {
        // Repeat visits to the current section emit nothing. Both fields start at SHELF, so a
        // first visit to SHELF is silent too.
        if (lastVisitedSection == section) return

        visitedSection = section

        // send the leave to the last visited section, then a visit to the new one
        bottomSectionNavigationObservable.onNext(BottomNavigationEventBus.Event(BottomNavigationEventBus.Type.LEAVE, lastVisitedSection))
        // LEAVE must come before VISIT. The BehaviorSubject replays only this VISIT to late
        // subscribers.
        bottomSectionNavigationObservable.onNext(BottomNavigationEventBus.Event(BottomNavigationEventBus.Type.VISIT, visitedSection))
        // replace last section with current
        lastVisitedSection = visitedSection
    }
}
