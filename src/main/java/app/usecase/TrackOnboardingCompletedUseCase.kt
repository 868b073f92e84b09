package app.usecase

import app.tracking2.TrackingEventProcessor
import com.taltatia.location.domain.model.isAllowed
import domain.LocationPermissionStatusUseCase
import onboarding.events.OnboardingExitEvent

/**
 * Tracks the end of the onboarding, with whether the user allowed the location, as the tour does
 * when it is left: the trackers report the completed onboarding from it (the Adjust and Firebase
 * "OnboardingCompleted" event with the favorites added during the tour, Braze).
 *
 * @property trackingEventNotifier Hands the event to the app's trackers.
 * @property getLocationPermissionOptInState Reads the location permission state at that moment.
 */
class TrackOnboardingCompletedUseCase(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val getLocationPermissionOptInState: LocationPermissionStatusUseCase,
) {
    fun trackCompleted() {
        val optedInLocation = getLocationPermissionOptInState.getLocationPermissionState().isAllowed
        trackingEventNotifier.track(OnboardingExitEvent(optedInLocation = optedInLocation))
    }
}
