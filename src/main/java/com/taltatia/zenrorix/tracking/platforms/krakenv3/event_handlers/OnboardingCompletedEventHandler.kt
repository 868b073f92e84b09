/*
 * Sends a Kraken v3 onboarding_complete event when onboarding finishes, recording the permission
 * state at that moment. Notification and location settings are read from the system and the
 * location use cases at handling time and encoded as small codes. These go into a permissions
 * snippet, alongside the tracker's shared snippets and a fixed cold-start app start snippet.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AppStartDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.PermissionsSettingSnippet
import com.taltatia.location.domain.model.LocationMode
import com.taltatia.location.domain.model.trackingCode
import com.taltatia.location.domain.usecase.GetLocationModeUseCase
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase

class OnboardingCompletedEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
    private val context: Context,
    private val getLocationModeUseCase: GetLocationModeUseCase,
    private val getLocationPermissionOptInState: GetLocationPermissionOptInStateUseCase
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        // Every other event type leaves here, after the base handler has run.
        if (event.type != TrackingEventType.ONBOARDING_COMPLETED) return

        // Push opt-in is coded 1 when notifications are enabled and 2 otherwise.
        val pushNotifications = when (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            true -> 1
            false -> 2
        }
        // Only GPS mode maps to 1; every other location mode maps to 2.
        val appLocation = when (getLocationModeUseCase.run()) {
            LocationMode.GPS -> 1
            else -> 2
        }

        krakenV3Tracker.createEvent("onboarding_complete", event).apply {

            snippets.add(krakenV3Tracker.appSnippet)
            snippets.add(krakenV3Tracker.geoSnippet)
            snippets.add(krakenV3Tracker.deviceSnippet)
            snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            // The app start details are fixed values and do not come from the event.
            snippets.add(AppStartDetailsSnippet(source = "Direct", deeplink = "", startMode = "cold"))
            snippets.add(
                PermissionsSettingSnippet(
                    locationOptIn = getLocationPermissionOptInState.run().trackingCode,
                    locationOption = appLocation,
                    pushOptIn = pushNotifications
                )
            )

            krakenV3Tracker.sendEvent(this)

        }
    }
}
