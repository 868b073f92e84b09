/*
 * Wraps the Radar SDK as an AnalyticsTracker. Construction initializes Radar with a
 * RadarEventReceiver, and trackEvent pushes the user id and metadata. flush starts tracking and
 * reset stops it, each acting only when the current tracking state calls for it.
 */
package app.radar

import io.radar.sdk.Radar
import io.radar.sdk.RadarTrackingOptions
import analytics.di.AnalyticsTracker
import analytics.di.R
import android.content.Context
import app.logging.Logger
import org.json.JSONObject

class RadarPlugin(context: Context) : AnalyticsTracker() {

    init {
        // Runs once for each instance; the publishable key comes from string resources.
        Radar.initialize(context, context.getString(R.string.radar_publishable_key), RadarEventReceiver())
    }

    override fun trackEvent(userId: String?, metadata: Map<String, Any>) {
        // Each metadata entry is copied into one JSONObject, and an empty map sends an empty
        // object.
        val userProps = JSONObject()
        metadata.forEach {
            userProps.put(it.key, it.value)
        }
        Radar.setUserId(userId)
        Radar.setMetadata(userProps)
    }

    override fun reset() {
        if (!Radar.isTracking()) {
            Logger.log("Radar is not active")
        } else {
            Radar.stopTracking()
            Logger.log("Radar stopped")
        }
    }

    override fun flush() {
        when {
            !Radar.isTracking() -> {
                // Works on a copy of the RESPONSIVE preset and adds stop replay and full sync to
                // it.
                val options = RadarTrackingOptions.RESPONSIVE.copy().apply {
                    replay = RadarTrackingOptions.RadarTrackingOptionsReplay.STOPS
                    sync = RadarTrackingOptions.RadarTrackingOptionsSync.ALL
                }
                Radar.startTracking(options)
                Logger.log("Radar started")
            }
            else -> {
                Logger.log("Radar is already tracking")
            }
        }
    }
}
