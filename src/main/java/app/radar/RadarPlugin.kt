package app.radar

import Sf.I_2
import analytics.di.AnalyticsTracker
import analytics.di.R
import android.content.Context
import logging.Logger
import org.json.JSONObject

class RadarPlugin(context: Context) : AnalyticsTracker() {

    init {
        // Radar is initialised and the receiver registered as soon as the plugin is constructed,
        // using the key from resources.
        Sf.a_2.o(context, context.getString(R.string.radar_publishable_key), RadarEventReceiver())
    }

    override fun trackEvent(userId: String?, metadata: Map<String, Any>) {
        val userProps = JSONObject()
        metadata.forEach {
            userProps.put(it.key, it.value)
        }
        // A null userId is passed on unchanged; the metadata is set after the user id.
        Sf.a_2.C(userId)
        Sf.a_2.B(userProps)
    }

    override fun reset() {
        // Stops tracking only when it is active.
        if (!Sf.a_2.q()) {
            Logger.log("Radar is not active")
        } else {
            Sf.a_2.E()
            Logger.log("Radar stopped")
        }
    }

    override fun flush() {
        when {
            // Starts tracking only when inactive, so repeated calls never restart it.
            !Sf.a_2.q() -> {
                val options = I_2.w.apply {
                    u(I_2.d_2.STOPS)
                    v(I_2.e_2.ALL)
                }
                Sf.a_2.D(options)
                Logger.log("Radar started")
            }
            else -> {
                Logger.log("Radar is already tracking")
            }
        }
    }
}
