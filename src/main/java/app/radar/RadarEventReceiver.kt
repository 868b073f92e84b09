package app.radar

import Sf.F_2
import Tf.f_2
import Tf.r_2
import android.content.Context
import android.location.Location
import app.analytics.AnalyticsLogger
import app.language4.AppConfig
import java.util.Calendar
import logging.LogFormatter
import logging.Logger

/**
 * Handles Radar callbacks; every callback with a body returns at once while DISABLED is set, so
 * nothing is logged or reported.
 */
class RadarEventReceiver : F_2(), Xg.a_2 {
    // Resolved from the component's own scope when it has one, otherwise from Koin's root scope
    private val settings: AppConfig by lazy(mh.c_2.a.b()) {
        val component: Xg.a_2 = this
        (if (component is Xg.b_2) component.k() else component.getKoin().j().d())
            .e(AppConfig::class, null, null)
    }

    /**
     * Resolved the same way as settings, on first use.
     */
    private val analytics: AnalyticsLogger by lazy(mh.c_2.a.b()) {
        val component: Xg.a_2 = this
        (if (component is Xg.b_2) component.k() else component.getKoin().j().d())
            .e(AnalyticsLogger::class, null, null)
    }

    /**
     * Location callbacks of this kind are ignored: nothing is logged or sent to analytics.
     */
    override fun a(context: Context, location: Location, stopped: Boolean, source: Sf.a_2.d_2) {}

    override fun b(context: Context, status: Sf.a_2.g_2) {
        if (DISABLED) return

        // The readable name goes only to the log; analytics gets the raw enum name.
        val stateName = stateName(status)

        Logger.log("Radar error: $stateName")
        analytics.logCustomEvent("radar_error", mapOf("status" to status.name))
    }

    override fun c(context: Context, events: Array<f_2>, user: r_2?) {
        if (DISABLED) return

        for (event in events) {
            val eventType = eventType(event)
            Logger.log("Radar event: $eventType")
            val eventDate = event.a()
            // Age of the event as now minus its timestamp. Integer division truncates, e.g. 2500
            // ms becomes 2 s. A timestamp later than the device clock gives a negative value.
            var delta = Calendar.getInstance().time.time - eventDate.time
            delta /= 1000L
            analytics.logCustomEvent("radar_event", mapOf(
                "type" to event.e().name,
                "confidence" to event.b().name,
                "timeDeltaSeconds" to delta,
            ))
        }
    }

    override fun d(context: Context, location: Location, user: r_2) {
        if (DISABLED) return

        val stopped = if (user.h()) "Stopped at" else "Moved to"
        // Coordinates and accuracy appear in the log only when location logging is enabled.
        // Analytics only ever receives the stopped flag.
        val msg = if (settings.isLocationLogging) {
            val setLat = LogFormatter.format(location.latitude.toString())
            val setLng = LogFormatter.format(location.longitude.toString())
            // Accuracy is truncated to whole meters, e.g. 12.9 becomes 12.
            val setAccuracy = location.accuracy.toInt()
            "Radar location update: $stopped location ($setLat, $setLng) with accuracy $setAccuracy meters"
        } else {
            "Radar location update"
        }
        Logger.log(msg)
        analytics.logCustomEvent("radar_location_update", mapOf("stopped" to user.h()))
    }

    /**
     * Messages from this callback are dropped.
     */
    override fun e(context: Context, message: String) {}

    companion object {
        // When set, all callbacks are ignored
        var DISABLED = false

        /**
         * This when is used as an expression with no else branch, so a new event type fails
         * compilation until it is mapped here.
         */
        fun eventType(event: f_2): String = when (event.e()) {
            // A missing geofence or place name is logged as "Unknown".
            f_2.c_2.USER_ENTERED_GEOFENCE -> "Entered geofence ${LogFormatter.format(event.c()?.a() ?: "Unknown")}"
            f_2.c_2.USER_EXITED_GEOFENCE -> "Exited geofence ${LogFormatter.format(event.c()?.a() ?: "Unknown")}"
            f_2.c_2.USER_ENTERED_PLACE -> "Entered place ${LogFormatter.format(event.d()?.a() ?: "Unknown")}"
            f_2.c_2.USER_EXITED_PLACE -> "Exited place ${LogFormatter.format(event.d()?.a() ?: "Unknown")}"
            f_2.c_2.USER_ENTERED_REGION_COUNTRY -> "Entered region ${LogFormatter.format("(country)")}"
            f_2.c_2.USER_EXITED_REGION_COUNTRY -> "Exited region ${LogFormatter.format("(country)")}"
            f_2.c_2.USER_ENTERED_REGION_STATE -> "Entered region ${LogFormatter.format("(state)")}"
            f_2.c_2.USER_EXITED_REGION_STATE -> "Exited region ${LogFormatter.format("(state)")}"
            f_2.c_2.USER_ENTERED_REGION_DMA -> "Entered region ${LogFormatter.format("(dma)")}"
            f_2.c_2.USER_EXITED_REGION_DMA -> "Exited region ${LogFormatter.format("(dma)")}"
            f_2.c_2.USER_ENTERED_REGION_POSTAL_CODE -> "Entered region ${LogFormatter.format("(postal code)")}"
            f_2.c_2.USER_EXITED_REGION_POSTAL_CODE -> "Exited region ${LogFormatter.format("(postal code)")}"
            f_2.c_2.USER_NEARBY_PLACE_CHAIN -> "Nearby place chain"
            f_2.c_2.USER_STARTED_TRIP -> "Started trip"
            f_2.c_2.USER_ARRIVED_AT_TRIP_DESTINATION -> "Arrived at trip destination"
            f_2.c_2.USER_STOPPED_TRIP -> "Stopped trip"
            f_2.c_2.USER_UPDATED_TRIP -> "Updated trip"
            f_2.c_2.USER_APPROACHING_TRIP_DESTINATION -> "Approaching trip destination"
            f_2.c_2.USER_ENTERED_BEACON -> "Entered beacon"
            f_2.c_2.USER_EXITED_BEACON -> "Exited beacon"
            f_2.c_2.USER_DWELLED_IN_GEOFENCE -> "Dwelled in geofence"
            f_2.c_2.CUSTOM -> "Custom"
            f_2.c_2.UNKNOWN -> "-"
        }

        /**
         * Exhaustive for the same reason as eventType; a new status must be mapped here.
         */
        fun stateName(status: Sf.a_2.g_2): String = when (status) {
            Sf.a_2.g_2.SUCCESS -> "Success"
            Sf.a_2.g_2.ERROR_PUBLISHABLE_KEY -> "Publishable Key Error"
            Sf.a_2.g_2.ERROR_PERMISSIONS -> "Permissions Error"
            Sf.a_2.g_2.ERROR_LOCATION -> "Location Error"
            Sf.a_2.g_2.ERROR_NETWORK -> "Network Error"
            Sf.a_2.g_2.ERROR_UNAUTHORIZED -> "Unauthorized Error"
            Sf.a_2.g_2.ERROR_SERVER -> "Server Error"
            Sf.a_2.g_2.ERROR_BLUETOOTH -> "Bluetooth"
            Sf.a_2.g_2.ERROR_BAD_REQUEST -> "Bad Request"
            Sf.a_2.g_2.ERROR_PAYMENT_REQUIRED -> "Payment Required"
            Sf.a_2.g_2.ERROR_FORBIDDEN -> "Forbidden"
            Sf.a_2.g_2.ERROR_NOT_FOUND -> "Not Found"
            Sf.a_2.g_2.ERROR_RATE_LIMIT -> "Rate Limit"
            Sf.a_2.g_2.ERROR_UNKNOWN -> "Unknown Error"
        }
    }
}
