/*
 * Reports a completed onboarding to both Adjust and Firebase, sending the same five attributes to
 * each. The location opt-in is read from the permission use case at call time and turned into a
 * "true" or "false" string. Notification opt-in, completion and reached page are fixed values, and
 * the favorites count is passed through unchanged.
 */
package app.analytics2

import app.adjust.AdjustConfig
import app.firebase.FirebaseAnalyticsWrapper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.taltatia.location.domain.model.LocationPermissionOptInState as LocationPermissionState
import domain.LocationPermissionStatusUseCase

class OnboardingTracker(
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
    private val getLocationPermissionOptInState: LocationPermissionStatusUseCase,
    private val adjustConfig: AdjustConfig,
) {

    fun trackOnboardingCompleted(amountOfFavorites: String) {
        // The when has no else branch, so it must cover every LocationPermissionState; a new state
        // breaks compilation until it is mapped here.
        val optedIntoLocation = when (getLocationPermissionOptInState.getLocationPermissionState()) {
            LocationPermissionState.DENIED,
            LocationPermissionState.PERMANENTLY_DENIED -> "false"
            LocationPermissionState.ALLOWED_ALWAYS,
            LocationPermissionState.ALLOWED_WHILE_APP_IN_USE -> "true"
        }

        val attributes = mapOf(
            "FavoritesAdded" to amountOfFavorites,
            "OnboardingCompleted" to "true",
            "OptinNotifications" to "true",
            "ReachedPage" to "onboarding_favorites",
            "OptinLocation" to optedIntoLocation,
        )
        // Every callback parameter is read back from attributes, so Adjust gets the same values
        // that Firebase gets below. The event token comes from adjustConfig.
        AdjustEvent(adjustConfig.eventOnboardingCompletedKey).run {
            addCallbackParameter("FavoritesAdded", attributes["FavoritesAdded"])
            addCallbackParameter("OnboardingCompleted", attributes["OnboardingCompleted"])
            addCallbackParameter("OptinNotifications", attributes["OptinNotifications"])
            addCallbackParameter("ReachedPage", attributes["ReachedPage"])
            addCallbackParameter("OptinLocation", attributes["OptinLocation"])
            Adjust.trackEvent(this)
        }
        // Runs after Adjust.trackEvent, using the very map that the Adjust parameters were read
        // from.
        firebaseAnalyticsWrapper.logCustomEvent("ONBOARDINGCOMPLETED", attributes)
    }
}
