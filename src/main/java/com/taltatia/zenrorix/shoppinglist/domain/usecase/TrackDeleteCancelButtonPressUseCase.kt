/*
 * Sends a ShoppingListMenuDelete tracking event marking a press on the cancel button of the delete
 * menu.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListMenuDelete

class TrackDeleteCancelButtonPressUseCase(
    private val trackingEventNotifier: TrackingEventNotifier
) {

    fun run() {
        trackingEventNotifier.notifyEvent(ShoppingListMenuDelete(ShoppingListMenuDelete.Element.CANCEL_BUTTON))
    }
}
