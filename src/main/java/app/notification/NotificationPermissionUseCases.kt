package app.notification

/** The notification permission and channel checks, under the names this package's callers use. */
typealias HasNotificationPermissionUseCase = app.notifications.HasNotificationPermissionUseCase
typealias IsNotificationChannelEnabledUseCase = app.notifications.IsNotificationChannelEnabledUseCase
