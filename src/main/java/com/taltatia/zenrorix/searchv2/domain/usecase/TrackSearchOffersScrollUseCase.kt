/*
 * Reports a scroll through search offers by sending one SearchOffersScroll event, carrying the
 * search term, to the tracking notifier.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.search.SearchOffersScroll

class TrackSearchOffersScrollUseCase(
        private val trackingEventNotifier: TrackingEventNotifier
) {

    fun run(searchTerm: String) {
        trackingEventNotifier.notifyEvent(SearchOffersScroll(searchTerm = searchTerm))
    }
}
