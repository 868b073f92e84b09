/*
 * Logs each UiEvent it receives and shows its effect on the favorites badge. A badge event sets
 * the count, a none event hides the badge, and null changes nothing.
 */
package com.taltatia.zenrorix.navigation.homev2

import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger
import app.shelf2.UiEvent

class NotificationEmitter(private val activity: HomeActivity) : FlowCollector<UiEvent?> {
    override suspend fun emit(value: UiEvent?) {
        Logger.log("Notification: " + value)
        when (value) {
            is UiEvent.ShowBadgeEvent -> activity.setFavoritesBadgeCount(value.count)
            is UiEvent.NoneEvent -> activity.hideFavoritesBadge()
            // A null value leaves the badge exactly as it was.
            null -> {}
        }
    }
}
