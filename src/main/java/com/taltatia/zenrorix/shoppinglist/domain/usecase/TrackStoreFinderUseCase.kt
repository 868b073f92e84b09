/*
 * Records a store-finder click tracking event for a brochure. The brochure is looked up first so
 * that the event can carry its publisher id. The lookup is subscribed to directly inside run, so
 * callers get nothing back to wait on.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListStoreFinderClick
import com.taltatia.model.Brochure

class TrackStoreFinderUseCase(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val brochureRepository: BrochureRepository
) {
    fun run(brochureId: Long) {
        brochureRepository.get(brochureId)
            .subscribe({ brochure: Brochure.SimpleBrochure? ->
                trackingEventNotifier.notifyEvent(
                    ShoppingListStoreFinderClick(
                        brochure?.publisher?.id?.toString()
                    )
                )
            }, {
                // On a lookup error the click is still tracked, but without a publisher id.
                trackingEventNotifier.notifyEvent(ShoppingListStoreFinderClick(null))
            })
    }
}
