package notifications

/** The notification permission checks and request, under the names this package's callers use. */
typealias HasNotificationPermissionUseCase = app.notifications.HasNotificationPermissionUseCase
typealias IsNotificationChannelEnabledUseCase = app.notifications.IsNotificationChannelEnabledUseCase
typealias EventUnsubscriber = app.permissions.EventUnsubscriber
