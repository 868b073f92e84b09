/*
 * Gathers permission and consent state into a permissions snippet on each load. Most values are
 * small integer codes, and the codes differ: some use 1 for granted and 2 for not, others use 1
 * and 0, and approximate location uses 0 for precise. The location mode computed first also feeds
 * the approximate-location check.
 */
package app.state.loaders

import analytics.snippets.PermissionsSettingSnippet
import androidx.core.app.NotificationManagerCompat
import app.contract.ValueProvider
import com.taltatia.location.domain.model.LocationMode
import com.taltatia.location.domain.model.trackingCode
import app.notification.HasNotificationPermissionUseCase
import app.notification.IsNotificationChannelEnabledUseCase
import app.notification.channel.NotificationChannelType
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking12.IsPersonalisationEnabledUseCase
import domain.GetLocationModeUseCase
import domain.HasPreciseLocationPermissionUseCase
import domain.LocationPermissionStatusUseCase

/**
 * Collects information about the users permissions
 * This data can be used in other snippets
 */
class PermissionStateLoader(
    private val notificationManagerCompat: NotificationManagerCompat,
    private val getLocationModeUseCase: GetLocationModeUseCase,
    private val getLocationPermissionOptInState: LocationPermissionStatusUseCase,
    private val hasPreciseLocationPermissionUseCase: HasPreciseLocationPermissionUseCase,
    private val isNotificationChannelEnabledUseCase: IsNotificationChannelEnabledUseCase,
    private val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
    private val isPersonalisationEnabledUseCase: IsPersonalisationEnabledUseCase,
    private val advertiserIdProvider: ValueProvider
) : StateLoader<PermissionsSettingSnippet> {

    override suspend fun load(): PermissionsSettingSnippet {
        // GPS maps to 1, and any other mode maps to 2.
        val locationMode = when (getLocationModeUseCase.getLocationMode()) {
            LocationMode.GPS -> 1
            else -> 2
        }
        // The value is 1 only when the app holds the notification permission and notifications are
        // enabled for the app. If either is missing, it is 2.
        val pushNotification = if (hasNotificationPermissionUseCase.hasPermission() && notificationManagerCompat.areNotificationsEnabled()) 1 else 2
        // 0 means precise and needs both GPS mode (code 1) and the precise permission; for
        // example, GPS mode without the precise permission gives 1.
        val approximateLocation = if (locationMode == 1 && hasPreciseLocationPermissionUseCase.hasPreciseLocationPermission()) 0 else 1
        val personalisationOptIn = if (isPersonalisationEnabledUseCase()) 1 else 0
        val trackingOptIn = if (isInternalTrackingEnabledUseCase()) 1 else 0
        // Enabled maps to 0 and disabled maps to 1. Any other result leaves the value null.
        val isLimitAdTracking = when (advertiserIdProvider.isEnabled()) {
            true -> 0
            false -> 1
            else -> null
        }
        val locationOptIn = getLocationPermissionOptInState.getLocationPermissionState().trackingCode
        // Each notification channel type gets one entry keyed by its krakenType, with 1 for an
        // enabled channel and 2 otherwise. If two types share a key, only the last one is kept.
        val notificationMap = NotificationChannelType.entries.associate { notificationType ->
            notificationType.krakenType to (if (isNotificationChannelEnabledUseCase.isEnabled(notificationType.channelId)) 1 else 2)
        }


        // The arguments are positional, so their order must match the snippet constructor's
        // parameter order.
        return PermissionsSettingSnippet(
            locationOptIn,
            locationMode,
            approximateLocation,
            pushNotification,
            personalisationOptIn,
            trackingOptIn,
            notificationMap,
            isLimitAdTracking
        )
    }
}
