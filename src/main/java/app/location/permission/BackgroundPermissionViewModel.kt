/*
 * Records how the user answered the background-location dialog, in PreferencesSettings and in
 * tracking events, and on acceptance requests location permission. All three entry points set
 * hasInteractedWithBackgroundPermissionDialog. Acceptance also sets
 * clickedOnBackgroundLocationState to CLICKED before the request and to PROCESSED after the
 * request and its tracking.
 */
package app.location.permission

import analytics.ScreenName
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language4.ApplicationInfo
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import com.taltatia.settings.PreferencesSettings
import domain.BackgroundLocationPermissionRequester
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import domain.LocationPermissionStatusUseCase
import kotlinx.coroutines.launch
import app.util.trackingName
import tracking.location.EmptyTrackingEvent

internal class BackgroundPermissionViewModel(
        private val applicationInfo: ApplicationInfo,
        private val preferencesSettings: PreferencesSettings,
        private val requestBackgroundLocationPermissionUseCase: BackgroundLocationPermissionRequester,
        private val requestForegroundOrFullLocationPermissionsUseCase: RequestLocationPermissionsUseCase,
        private val getLocationPermissionOptInStateUseCase: LocationPermissionStatusUseCase,
        private val trackingEventNotifier: TrackingEventProcessor,
) : ViewModel() {

    fun acceptBackgroundPermission() {
        viewModelScope.launch {
            preferencesSettings.hasInteractedWithBackgroundPermissionDialog = true
            trackingEventNotifier.track(ElementActionEvent(ScreenName.BackgroundPermissionExplanationDialog, element = "accept_button"))

            preferencesSettings.clickedOnBackgroundLocationState = PermissionDialogAction.CLICKED.id
            // Example: sdkVersion 30 or higher calls request() and tracks under
            // LocationSystemPermissionScreen; sdkVersion 29 calls run() and tracks under
            // LocationSystemPermissionDialog.
            val isAtLeastSdk30 = applicationInfo.sdkVersion >= Build.VERSION_CODES.R
            when {
                isAtLeastSdk30 -> {
                    requestBackgroundLocationPermissionUseCase.request()
                }
                else -> {
                    requestForegroundOrFullLocationPermissionsUseCase.run()
                }
            }

            // The state is read after the request call, and its trackingName becomes the tracked
            // element.
            val permissionState = getLocationPermissionOptInStateUseCase.getLocationPermissionState()
            trackingEventNotifier.track(
                ElementActionEvent(
                    feature = if (isAtLeastSdk30) ScreenName.LocationSystemPermissionScreen else ScreenName.LocationSystemPermissionDialog,
                    element = permissionState.trackingName
                )
            )
            trackingEventNotifier.track(EmptyTrackingEvent())

            // Written last, so if the coroutine is cancelled earlier the stored state stays
            // CLICKED.
            preferencesSettings.clickedOnBackgroundLocationState = PermissionDialogAction.PROCESSED.id
        }
    }

    fun onSwipeDismissed() {
        // Because of this guard, a swipe is tracked at most once, even though onCancel and the
        // hidden-state callback can both call it. An earlier accept or later also suppresses it.
        if (preferencesSettings.hasInteractedWithBackgroundPermissionDialog) return
        preferencesSettings.hasInteractedWithBackgroundPermissionDialog = true
        trackingEventNotifier.track(
            ElementActionEvent(ScreenName.BackgroundPermissionExplanationDialog, element = "dialog", action = ActionType.Swipe)
        )
    }

    fun onLaterClicked() {
        preferencesSettings.hasInteractedWithBackgroundPermissionDialog = true
        trackingEventNotifier.track(ElementActionEvent(ScreenName.BackgroundPermissionExplanationDialog, element = "later_button"))
    }

}
