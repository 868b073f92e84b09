/*
 * Collects events during onboarding and reports them as one Localytics Onboarding event. aggregate
 * updates the completion flag, the login type and a net count of onboarding favorites as events
 * arrive. shouldComplete marks ONBOARDING_EXIT as the event that ends the aggregation. map builds
 * the dimensions from that state plus the location permission state read at that moment. The
 * mutable fields belong to this handler instance, so their values carry across all events it
 * receives.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler
import com.taltatia.zenrorix.tracking.events.FavoriteAdded
import com.taltatia.zenrorix.tracking.events.FavoriteRemoved
import com.taltatia.location.domain.model.LocationPermissionOptInState
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import com.taltatia.settings.AppSettings

/**
 * Localytics Event:
 * OnboardingCompleted = FALSE/TRUE
 *      - Shows if the user completed the entire tour
 * Login = None/Google
 *      - Shows if the customer decided to login
 * FavoritesAdded = INTEGER
 *      - Shows the number of favorite brands
 * OptinNotifications = TRUE
 *      - Always reported as opted in
 * OptinLocation = TRUE/FALSE
 *      - Shows if the customer decided to opt in location during onboarding
 */
class OnboardingExitEventHandler(
    localytics: LocalyticsWrapper,
    private val appSettings: AppSettings,
    private val getLocationPermissionOptInState: GetLocationPermissionOptInStateUseCase
) : AggregatedLocalyticsEventHandler(localytics) {

    companion object {
        private const val ONBOARDING_PROGRESS = "Onboarding"

        const val ONBOARDING_COMPLETED = "OnboardingCompleted"
        const val LOGIN_TYPE = "Login"
        const val OPTIN_NOTIFICATIONS = "OptinNotifications"
        const val OPTIN_LOCATION = "OptinLocation"
        const val FAVORITES_ADDED = "FavoritesAdded"
    }

    /**
     * Completion is inferred from the tour flag: once shouldShowTour is false, the tour counts as
     * completed.
     */
    private fun isOnboardingCompleted() = !appSettings.preferences.shouldShowTour

    private val optinNotification = "true"

    /**
     * These fields hold the aggregation state, and their initial values are what map reports when
     * no matching events arrived.
     */
    private var onboardingCompleted = false
    private var loginType = "None"
    private var favoritesAdded = 0

    override fun shouldComplete(trackingEvent: TrackingEvent) =
        trackingEvent.type == TrackingEventType.ONBOARDING_EXIT

    override fun aggregate(trackingEvent: TrackingEvent) {
        when (trackingEvent.type) {
            TrackingEventType.ONBOARDING_EXIT -> {
                // The flag is read when the exit event arrives, so the tour setting at exit time
                // decides the reported value.
                onboardingCompleted = isOnboardingCompleted()
            }
            TrackingEventType.FAVORITE_ADDED -> {
                // With a safe cast, a mismatched class gives null, the comparison is false and the
                // event is ignored; the source must equal "OnBoarding" exactly, including case.
                if ((trackingEvent as? FavoriteAdded)?.source == "OnBoarding") {
                    favoritesAdded++
                }
            }
            TrackingEventType.FAVORITE_REMOVED -> {
                if ((trackingEvent as? FavoriteRemoved)?.source == "OnBoarding") {
                    // The count is a net figure: adding two onboarding favorites and removing one
                    // reports 1, and more removals than additions makes the count negative.
                    favoritesAdded--
                }
            }
            TrackingEventType.USER_LOGIN -> {
                // Any USER_LOGIN event sets the type to Google, and nothing in this handler sets
                // it back to None afterward.
                loginType = "Google"
            }
            else -> {
                // ignore other events
            }
        }
    }

    override fun map(): LocalyticsEvent {
        val dimensions = mapOf(
            OPTIN_NOTIFICATIONS to optinNotification,
            OPTIN_LOCATION to when (getLocationPermissionOptInState.run()) {
                LocationPermissionOptInState.ALLOWED_ALWAYS,
                LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE -> true.toString()
                LocationPermissionOptInState.PERMANENTLY_DENIED,
                LocationPermissionOptInState.DENIED -> false.toString()
            },
            FAVORITES_ADDED to favoritesAdded.toString(),
            ONBOARDING_COMPLETED to onboardingCompleted.toString(),
            LOGIN_TYPE to loginType
        )
        // Every dimension value is a string, so the booleans and the count go through toString();
        // for example, onboardingCompleted true and three favorites become "true" and "3".
        return LocalyticsEvent(ONBOARDING_PROGRESS, dimensions)
    }
}
