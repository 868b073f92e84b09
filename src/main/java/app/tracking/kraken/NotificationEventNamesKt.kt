/*
 * Maps a shopping list notification change type to the element name sent with the interaction
 * event.
 */
package app.tracking.kraken

import app.tracking.events4.ShoppingListNotificationChanged

private fun ShoppingListNotificationChanged.ChangeType.toElement(): String {
    // This when has no else branch, so each new ChangeType value needs its own case to compile.
    return when (this) {
        ShoppingListNotificationChanged.ChangeType.Enabled -> "notification_enable"
        ShoppingListNotificationChanged.ChangeType.Disabled -> "notification_disable"
    }
}

internal fun ShoppingListNotificationChanged.ChangeType.toElementName(): String {
    return toElement()
}
