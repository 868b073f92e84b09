package app.notifier

import android.content.Context
import notifications.config.NotificationNames

/**
 * Notifier of the app's notification channels, registered by notifications.config
 * .NotificationsModule with the app's label and the channel names of NotificationsConfig.
 */
class Notifier(
    private val context: Context,
    private val appLabel: String,
    private val names: NotificationNames,
)
