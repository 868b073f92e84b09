/*
 * Receives Radar SDK callbacks for geofence events, location updates, log messages and errors, and
 * writes each one to the Hipster debug log. Events, server location updates and errors are also
 * sent to thirdPartyTracker as custom events. The debug-mode flag from applicationInfo decides
 * whether geofence names, place names and coordinates appear in the log text. The tracker payloads
 * never contain them. The companion helpers turn status and event enums into readable text for
 * these logs.
 */
package com.taltatia.geofences.radar

import android.content.Context
import android.location.Location
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.ThirdPartyTracker
import io.radar.sdk.Radar
import io.radar.sdk.RadarReceiver
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarUser
import java.util.GregorianCalendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GeofenceRadarReceiver : RadarReceiver(), KoinComponent {

    /**
     * Both dependencies are injected lazily from Koin, so they are first resolved inside a
     * callback.
     */
    private val applicationInfo: ApplicationInfo by inject()
    private val thirdPartyTracker: ThirdPartyTracker by inject()

    override fun onEventsReceived(context: Context, events: Array<RadarEvent>, user: RadarUser?) {
        // Each event is logged and tracked separately; an empty array produces no output.
        for (event in events) {
            val description = stringForEvent(event, applicationInfo.isDebugMode)
            Hipster.d("Radar event: $description")
            val now = GregorianCalendar.getInstance().time
            // Milliseconds are integer-divided by 1000, so the result is truncated. For example,
            // an event created 2,500 ms ago yields 2. The value is negative if createdAt is later
            // than the device clock.
            val timeDeltaSeconds = (now.time - event.createdAt.time) / 1000
            thirdPartyTracker.logCustomEvent(
                "radar_event",
                mapOf(
                    "type" to event.type.name,
                    "confidence" to event.confidence.name,
                    "timeDeltaSeconds" to timeDeltaSeconds
                )
            )
        }
    }

    override fun onLocationUpdated(context: Context, location: Location, user: RadarUser) {
        val stopped = user.stopped
        // Coordinates and accuracy are logged only in debug mode. Accuracy is cut to whole meters,
        // so 12.9 becomes 12.
        if (applicationInfo.isDebugMode) {
            Hipster.d("Radar location update: ${
                if (stopped) {
                    "Stopped at"
                } else {
                    "Moved to"
                }
            } location (${location.latitude}, ${location.longitude}) with accuracy ${location.accuracy.toInt()} meters")
        } else {
            Hipster.d("Radar location update")
        }

        // Sent in every mode, but it carries only the stopped flag and no position.
        thirdPartyTracker.logCustomEvent(
            "radar_location_update",
            mapOf("stopped" to stopped)
        )
    }

    /**
     * Only logged; unlike the other location callback, nothing is sent to the tracker.
     */
    override fun onClientLocationUpdated(context: Context, location: Location, stopped: Boolean, source: Radar.RadarLocationSource) {
        Hipster.d("Radar client location update from $source")
    }

    override fun onLog(context: Context, message: String) {
        Hipster.d("Radar: $message")
    }

    override fun onError(context: Context, status: Radar.RadarStatus) {
        Hipster.d("Radar error: ${stringForStatus(status)}")
        // The raw enum name is tracked rather than the readable text from stringForStatus.
        thirdPartyTracker.logCustomEvent(
            "radar_error",
            mapOf("status" to status.name)
        )
    }

    companion object {
        /**
         * Any status not listed, including values added to the SDK later, maps to "Unknown Error".
         */
        internal fun stringForStatus(status: Radar.RadarStatus): String {
            return when (status) {
                Radar.RadarStatus.SUCCESS -> "Success"
                Radar.RadarStatus.ERROR_PUBLISHABLE_KEY -> "Publishable Key Error"
                Radar.RadarStatus.ERROR_PERMISSIONS -> "Permissions Error"
                Radar.RadarStatus.ERROR_LOCATION -> "Location Error"
                Radar.RadarStatus.ERROR_NETWORK -> "Network Error"
                Radar.RadarStatus.ERROR_UNAUTHORIZED -> "Unauthorized Error"
                Radar.RadarStatus.ERROR_SERVER -> "Server Error"
                else -> "Unknown Error"
            }
        }

        // Geofence and place names are only shown in debug mode; otherwise "-" is used.
        internal fun stringForEvent(event: RadarEvent, isDebugMode: Boolean): String {
            // Event types not listed here produce "-".
            return when (event.type) {
                // takeIf returns null outside debug mode, so "-" also covers a missing geofence or
                // description. For example, entering a geofence named "Store" logs "Entered
                // geofence -" when not in debug mode.
                RadarEvent.RadarEventType.USER_ENTERED_GEOFENCE -> "Entered geofence ${event.geofence?.description?.takeIf { isDebugMode } ?: "-"}"
                RadarEvent.RadarEventType.USER_EXITED_GEOFENCE -> "Exited geofence ${event.geofence?.description?.takeIf { isDebugMode } ?: "-"}"
                RadarEvent.RadarEventType.USER_ENTERED_HOME -> "Entered home"
                RadarEvent.RadarEventType.USER_EXITED_HOME -> "Exited home"
                RadarEvent.RadarEventType.USER_ENTERED_WORK -> "Entered office"
                RadarEvent.RadarEventType.USER_EXITED_WORK -> "Exited office"
                RadarEvent.RadarEventType.USER_STARTED_TRAVELING -> "Started traveling"
                RadarEvent.RadarEventType.USER_STOPPED_TRAVELING -> "Stopped traveling"
                // The same rule applies to places. A null place or name gives "Entered place -"
                // even in debug mode.
                RadarEvent.RadarEventType.USER_ENTERED_PLACE -> "Entered place ${event.place?.name?.takeIf { isDebugMode } ?: "-"}"
                RadarEvent.RadarEventType.USER_EXITED_PLACE -> "Exited place ${event.place?.name?.takeIf { isDebugMode } ?: "-"}"
                else -> "-"
            }
        }
    }
}
