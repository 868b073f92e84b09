/*
 * Emits an app_start Kraken event when an activity resumes more than five seconds after the last
 * pause, or on the first resume. Earlier events in the same start fill the shared state:
 * APP_FRESH_START marks a cold start, DEEPLINK_RECEIVED and ACTIVITY_CREATED set the start source
 * and deeplink, and ACTIVITY_PAUSED stamps the pause time. Every resume then clears the source and
 * deeplink, so they only describe the start they came before. Permission and notification state
 * are read at send time and coded as 1 or 2.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.TrackingUtils
import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.ActivityResumed
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AppStartDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.PermissionsSettingSnippet
import com.taltatia.location.domain.model.LocationMode
import com.taltatia.location.domain.model.trackingCode
import com.taltatia.location.domain.usecase.GetLocationModeUseCase
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase

class AppStartEventHandler(
        private val krakenV3Tracker : KrakenV3Tracker,
        private val context: Context,
        private val getLocationModeUseCase: GetLocationModeUseCase,
        private val getLocationPermissionOptInState: GetLocationPermissionOptInStateUseCase,
        private val appStartIdProvider: AppStartIdProvider
) : TrackingEventHandler() {

    companion object {
        /**
         * 5 * 1000 = 5000 ms; a resume more than this long after the last pause counts as a new
         * start.
         */
        private const val APP_IN_BACKGROUND_TIMEOUT_MILLIS = 5 * 1000

        const val START_MODE_COLD = "cold"
        const val START_MODE_WARM = "warm"
    }

    /**
     * ACTIVITY_CREATED only fills this while it is null, so a source from an earlier deeplink is
     * kept, while a later deeplink overwrites it.
     */
    private var appStartSource: String? = null
    private var deeplink: String? = null

    /**
     * Defaults to true; only APP_FRESH_START makes the next counted start cold, and it is reset to
     * true after each counted start.
     */
    private var warmStart = true
    /**
     * Zero until the first pause, so the first resume always passes the timeout check, because now
     * minus 0 is far above 5000.
     */
    private var lastActivityPausedTime: Long = 0

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.APP_FRESH_START -> {
                warmStart = false
            }
            TrackingEventType.DEEPLINK_RECEIVED -> {
                // An event of this type that is not a DeeplinkReceived is ignored by the safe
                // cast.
                val deeplinkEvent = event as? DeeplinkReceived?
                if (deeplinkEvent != null) {
                    val isLaunchedByNotification = TrackingUtils.isDeeplinkLaunchedByNotification(deeplinkEvent)
                    appStartSource = if (isLaunchedByNotification) {
                        TrackingUtils.getNotificationSourceForDeeplinkEvent(deeplinkEvent)
                    } else {
                        TrackingUtils.getDeeplinkSourceForDeeplinkEvent(deeplinkEvent)
                    }
                    deeplink = TrackingUtils.getDeeplink(deeplinkEvent)
                }
            }
            TrackingEventType.ACTIVITY_CREATED -> {
                // Notification launch is checked before shortcut launch, so an activity that
                // matches both reports the notification source.
                fun determineAppStartSource(activityCreatedEvent: ActivityCreated): String? {
                    return when {
                        TrackingUtils.isDeeplinkLaunchedByNotification(activityCreatedEvent) -> TrackingUtils.getNotificationSourceForDeeplinkEvent(activityCreatedEvent)
                        TrackingUtils.isAppLaunchedByShortCut(activityCreatedEvent) -> TrackingUtils.getAppStartSourceForShortCut(activityCreatedEvent)
                        // Any other launch source can't currently be told apart
                        else -> "Direct"
                    }
                }

                if (appStartSource == null) {
                    val activityCreatedEvent = event as? ActivityCreated?
                    if (activityCreatedEvent != null) {
                        appStartSource = determineAppStartSource(activityCreatedEvent)
                    }
                }
            }
            TrackingEventType.ACTIVITY_PAUSED -> {
                lastActivityPausedTime = System.currentTimeMillis()
            }
            TrackingEventType.ACTIVITY_RESUMED -> {
                //App was in "background" for too long - app is starting
                if (System.currentTimeMillis() - lastActivityPausedTime > APP_IN_BACKGROUND_TIMEOUT_MILLIS) {
                    val activityResumedEvent = event as? ActivityResumed?
                    if (activityResumedEvent != null) {
                        // The location option is 1 only for GPS mode and 2 for any other mode;
                        // push opt-in uses the same 1/2 coding.
                        val locationIsValid = getLocationModeUseCase.run() == LocationMode.GPS
                        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

                        // Without a recorded source the start is reported as Direct, and a missing
                        // deeplink is sent as an empty string.
                        val startInfo = AppStartDetailsSnippet(
                            source = appStartSource ?: "Direct",
                            deeplink = deeplink ?: "",
                            startMode = if (warmStart) START_MODE_WARM else START_MODE_COLD
                        )
                        val permissionsInfo =
                            PermissionsSettingSnippet(
                                locationOptIn = getLocationPermissionOptInState.run().trackingCode,
                                locationOption = if (locationIsValid) 1 else 2,
                                pushOptIn = if (areNotificationsEnabled) 1 else 2
                            )

                        // Regenerated before the app_start event is created, so each counted start
                        // gets a fresh id ahead of building the event.
                        appStartIdProvider.regenerate()
                        val trackingEvent = krakenV3Tracker.createEvent("app_start", event)
                        trackingEvent.snippets.add(startInfo)
                        trackingEvent.snippets.add(permissionsInfo)
                        trackingEvent.snippets.add(krakenV3Tracker.appSnippet)
                        trackingEvent.snippets.add(krakenV3Tracker.geoSnippet)
                        trackingEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        trackingEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                        krakenV3Tracker.sendEvent(trackingEvent)
                    }
                    // Reset even if the cast failed, so a cold flag applies only to the first
                    // counted start after APP_FRESH_START.
                    warmStart = true
                }

                // Cleared on every resume, counted or not, so a deeplink seen before a short pause
                // does not carry into a later start.
                appStartSource = null
                deeplink = null
            }
            else -> {
                //ignore other events
            }
        }
    }

}
