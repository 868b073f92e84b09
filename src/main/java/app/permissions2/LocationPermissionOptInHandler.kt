/*
 * Reports the location permission result once, after the user has acted on the background location
 * dialog. When the stored dialog state is CLICKED, it tracks the current permission state name on
 * the system permission screen, then an empty event, then marks the state handled.
 */
package app.permissions2

import analytics.ScreenName
import app.location.permission.PermissionDialogAction
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.util.trackingName
import com.taltatia.settings.PreferencesSettings
import domain.LocationPermissionStatusUseCase
import tracking.location.EmptyTrackingEvent

class LocationPermissionOptInHandler(
    private val preferences: PreferencesSettings,
    private val locationPermissionOptInStateUseCase: LocationPermissionStatusUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
) {
    fun onPermissionOptInClicked() {
        if (preferences.clickedOnBackgroundLocationState == PermissionDialogAction.CLICKED.id) {
            val locationPermissionState = locationPermissionOptInStateUseCase.getLocationPermissionState()
            val stringValue = locationPermissionState.trackingName
            val trackingEvent = ElementActionEvent(
                feature = ScreenName.LocationSystemPermissionScreen,
                element = stringValue
            )
            trackingEventNotifier.track(trackingEvent)
            trackingEventNotifier.track(EmptyTrackingEvent())

            // Storing PROCESSED makes later calls no-ops until the state is set to CLICKED again,
            // so one click produces one pair of events.
            preferences.clickedOnBackgroundLocationState = PermissionDialogAction.PROCESSED.id
        }
    }
}
