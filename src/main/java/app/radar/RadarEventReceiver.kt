/*
 * Turns Radar SDK callbacks into log lines and analytics events. Each handled callback first
 * checks the shared DISABLED flag. It then builds a readable label with the companion's eventType
 * or stateName, writes it through Logger, and sends a custom event to the injected
 * AnalyticsLogger. Location updates include coordinates only when AppConfig reports a debug build.
 * Client location and SDK log callbacks are left empty.
 */
package app.radar

import io.radar.sdk.Radar
import io.radar.sdk.RadarReceiver
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarUser
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import android.content.Context
import android.location.Location
import app.analytics.AnalyticsLogger
import app.language4.AppConfig
import java.util.Calendar
import app.logging.LogFormatter
import app.logging.Logger

/**
 * Koin resolves the dependencies lazily through inject, so the receiver takes no constructor
 * arguments and can be created directly, as RadarPlugin does.
 */
class RadarEventReceiver : RadarReceiver(), KoinComponent {
    // Resolved from the component's own scope when it has one, otherwise from Koin's root scope
    private val settings: AppConfig by inject()

    /**
     * Receives one custom event for each error, each delivered event and each location update.
     */
    private val analytics: AnalyticsLogger by inject()

    /**
     * Client location updates are neither logged nor reported.
     */
    override fun onClientLocationUpdated(context: Context, location: Location, stopped: Boolean, source: Radar.RadarLocationSource) {}

    override fun onError(context: Context, status: Radar.RadarStatus) {
        if (DISABLED) return

        // The readable label goes only to the log, and analytics gets the raw enum name. For
        // example, ERROR_NETWORK is logged as Network Error but sent as status ERROR_NETWORK.
        val stateName = stateName(status)

        Logger.log("Radar error: $stateName")
        analytics.logCustomEvent("radar_error", mapOf("status" to status.name))
    }

    /**
     * An empty events array produces no log lines and no analytics events; otherwise each event is
     * logged and reported on its own.
     */
    override fun onEventsReceived(context: Context, events: Array<RadarEvent>, user: RadarUser?) {
        if (DISABLED) return

        for (event in events) {
            val eventType = eventType(event)
            Logger.log("Radar event: $eventType")
            val eventDate = event.createdAt
            // Age of the event: current wall-clock millis minus createdAt millis, then divided
            // down to whole seconds. An event created 90,500 ms ago reports 90, and one stamped
            // 1,500 ms in the future reports -1, because Long division truncates toward zero.
            var delta = Calendar.getInstance().time.time - eventDate.time
            delta /= 1000L
            // Analytics receives enum names rather than the eventType label, so geofence
            // descriptions and place names reach only the log.
            analytics.logCustomEvent("radar_event", mapOf(
                "type" to event.type.name,
                "confidence" to event.confidence.name,
                "timeDeltaSeconds" to delta,
            ))
        }
    }

    override fun onLocationUpdated(context: Context, location: Location, user: RadarUser) {
        if (DISABLED) return

        val stopped = if (user.stopped) "Stopped at" else "Moved to"
        // Coordinates and accuracy appear in the log only in debug builds.
        // Analytics only ever receives the stopped flag.
        val msg = if (settings.isDebugBuild) {
            val setLat = LogFormatter.format(location.latitude.toString())
            val setLng = LogFormatter.format(location.longitude.toString())
            // Accuracy is truncated to whole meters, so 12.8 becomes 12.
            val setAccuracy = location.accuracy.toInt()
            "Radar location update: $stopped location ($setLat, $setLng) with accuracy $setAccuracy meters"
        } else {
            "Radar location update"
        }
        // This line is logged in release builds as well, just without the location detail.
        Logger.log(msg)
        analytics.logCustomEvent("radar_location_update", mapOf("stopped" to user.stopped))
    }

    /**
     * SDK log messages are discarded.
     */
    override fun onLog(context: Context, message: String) {}

    /**
     * Shared by every receiver instance, so setting DISABLED silences all of them at once; the
     * label helpers need no instance.
     */
    companion object {
        // When set, all callbacks are ignored
        var DISABLED = false

        /**
         * The when is exhaustive over the SDK event type enum and used as an expression, so an
         * added enum constant stops compilation until it gets a label here. Geofence and place
         * events fall back to Unknown when the geofence or place is null. Region events pass a
         * fixed kind label through LogFormatter.
         */
        fun eventType(event: RadarEvent): String = when (event.type) {
            RadarEvent.RadarEventType.USER_ENTERED_GEOFENCE -> "Entered geofence ${LogFormatter.format(event.geofence?.description ?: "Unknown")}"
            RadarEvent.RadarEventType.USER_EXITED_GEOFENCE -> "Exited geofence ${LogFormatter.format(event.geofence?.description ?: "Unknown")}"
            RadarEvent.RadarEventType.USER_ENTERED_PLACE -> "Entered place ${LogFormatter.format(event.place?.name ?: "Unknown")}"
            RadarEvent.RadarEventType.USER_EXITED_PLACE -> "Exited place ${LogFormatter.format(event.place?.name ?: "Unknown")}"
            RadarEvent.RadarEventType.USER_ENTERED_REGION_COUNTRY -> "Entered region ${LogFormatter.format("(country)")}"
            RadarEvent.RadarEventType.USER_EXITED_REGION_COUNTRY -> "Exited region ${LogFormatter.format("(country)")}"
            RadarEvent.RadarEventType.USER_ENTERED_REGION_STATE -> "Entered region ${LogFormatter.format("(state)")}"
            RadarEvent.RadarEventType.USER_EXITED_REGION_STATE -> "Exited region ${LogFormatter.format("(state)")}"
            RadarEvent.RadarEventType.USER_ENTERED_REGION_DMA -> "Entered region ${LogFormatter.format("(dma)")}"
            RadarEvent.RadarEventType.USER_EXITED_REGION_DMA -> "Exited region ${LogFormatter.format("(dma)")}"
            RadarEvent.RadarEventType.USER_ENTERED_REGION_POSTAL_CODE -> "Entered region ${LogFormatter.format("(postal code)")}"
            RadarEvent.RadarEventType.USER_EXITED_REGION_POSTAL_CODE -> "Exited region ${LogFormatter.format("(postal code)")}"
            RadarEvent.RadarEventType.USER_NEARBY_PLACE_CHAIN -> "Nearby place chain"
            RadarEvent.RadarEventType.USER_STARTED_TRIP -> "Started trip"
            RadarEvent.RadarEventType.USER_ARRIVED_AT_TRIP_DESTINATION -> "Arrived at trip destination"
            RadarEvent.RadarEventType.USER_STOPPED_TRIP -> "Stopped trip"
            RadarEvent.RadarEventType.USER_UPDATED_TRIP -> "Updated trip"
            RadarEvent.RadarEventType.USER_APPROACHING_TRIP_DESTINATION -> "Approaching trip destination"
            RadarEvent.RadarEventType.USER_ENTERED_BEACON -> "Entered beacon"
            RadarEvent.RadarEventType.USER_EXITED_BEACON -> "Exited beacon"
            RadarEvent.RadarEventType.USER_DWELLED_IN_GEOFENCE -> "Dwelled in geofence"
            // Conversion events are labeled Custom.
            RadarEvent.RadarEventType.CONVERSION -> "Custom"
            RadarEvent.RadarEventType.USER_ARRIVED_AT_WRONG_TRIP_DESTINATION -> "Arrived at wrong trip destination"
            RadarEvent.RadarEventType.USER_FIRED_TRIP_ORDERS -> "Fired trip orders"
            RadarEvent.RadarEventType.USER_FAILED_FRAUD -> "Failed fraud check"
            RadarEvent.RadarEventType.USER_ENTERED_HOME -> "Entered home"
            RadarEvent.RadarEventType.USER_EXITED_HOME -> "Exited home"
            RadarEvent.RadarEventType.USER_ENTERED_WORK -> "Entered work"
            RadarEvent.RadarEventType.USER_EXITED_WORK -> "Exited work"
            RadarEvent.RadarEventType.USER_STARTED_TRAVELING -> "Started traveling"
            RadarEvent.RadarEventType.USER_STOPPED_TRAVELING -> "Stopped traveling"
            RadarEvent.RadarEventType.USER_STARTED_COMMUTING -> "Started commuting"
            RadarEvent.RadarEventType.USER_STOPPED_COMMUTING -> "Stopped commuting"
            // UNKNOWN is logged as a single dash.
            RadarEvent.RadarEventType.UNKNOWN -> "-"
        }

        /**
         * Also exhaustive over the status enum. SUCCESS has a label, although within this receiver
         * only onError calls this function.
         */
        fun stateName(status: Radar.RadarStatus): String = when (status) {
            Radar.RadarStatus.SUCCESS -> "Success"
            Radar.RadarStatus.ERROR_PUBLISHABLE_KEY -> "Publishable Key Error"
            Radar.RadarStatus.ERROR_PERMISSIONS -> "Permissions Error"
            Radar.RadarStatus.ERROR_LOCATION -> "Location Error"
            Radar.RadarStatus.ERROR_NETWORK -> "Network Error"
            Radar.RadarStatus.ERROR_UNAUTHORIZED -> "Unauthorized Error"
            Radar.RadarStatus.ERROR_SERVER -> "Server Error"
            Radar.RadarStatus.ERROR_BLUETOOTH -> "Bluetooth"
            Radar.RadarStatus.ERROR_BAD_REQUEST -> "Bad Request"
            Radar.RadarStatus.ERROR_PAYMENT_REQUIRED -> "Payment Required"
            Radar.RadarStatus.ERROR_FORBIDDEN -> "Forbidden"
            Radar.RadarStatus.ERROR_NOT_FOUND -> "Not Found"
            Radar.RadarStatus.ERROR_RATE_LIMIT -> "Rate Limit"
            Radar.RadarStatus.ERROR_PLUGIN -> "Plugin Error"
            Radar.RadarStatus.ERROR_UNKNOWN -> "Unknown Error"
        }
    }
}
