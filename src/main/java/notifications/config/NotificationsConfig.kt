/*
 * Bundles the notification names with the colour int and drawable resource used for the
 * notification icon.
 */
package notifications.config

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class NotificationsConfig(
    val names: NotificationNames,
    @ColorInt val iconTint: Int,
    @DrawableRes val notificationIcon: Int
)
