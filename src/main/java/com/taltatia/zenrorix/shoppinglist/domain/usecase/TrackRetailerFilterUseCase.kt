/*
 * Sends a ShoppingListPublisherFilterClick event when a retailer filter is chosen. When a brochure
 * id is given, the brochure is loaded first to find its publisher id.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListPublisherFilterClick

class TrackRetailerFilterUseCase(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val brochureRepository: BrochureRepository
) {

    /**
     * A null brochureId stands for the case without a brochure and takes the branch below.
     */
    fun run(brochureId: Long?, tabPosition: Int) {
        if (brochureId != null) {
            // The event is sent only when the lookup succeeds; the empty error handler drops
            // failures, so no event is sent then.
            brochureRepository.get(brochureId)
                .subscribe({ brochure ->
                    val publisherId = brochure.publisher?.id
                    // A brochure with no publisher gives a null retailerId; otherwise the
                    // publisher id is sent as a string.
                    trackingEventNotifier.notifyEvent(
                        ShoppingListPublisherFilterClick(
                            retailerId = publisherId?.toString(),
                            tabPosition = tabPosition
                        )
                    )
                }, { })

        } else {
            // Without a brochure the event always has a null retailerId and tab position 0,
            // whatever tabPosition was passed.
            trackingEventNotifier.notifyEvent(
                ShoppingListPublisherFilterClick(
                    retailerId = null,
                    tabPosition = 0
                )
            )
        }
    }
}
