package app.location

import app.location.Radar.LocationSource
import app.location.Radar.TrackingStatus
import app.location.model.RadarEvent
import app.location.model.RadarUser
import android.content.Context
import android.location.Location

/**
 * Receives location, status, event and log callbacks.
 */
abstract class RadarReceiver {
    /**
     * @param status The new status.
     */
    abstract fun onStatusChanged(context: Context?, status: TrackingStatus?)

    /**
     * @param events The received events.
     * @param user The current user.
     */
    abstract fun onEventsReceived(
        context: Context?,
        events: Array<RadarEvent>?,
        user: RadarUser?
    )

    /**
     * @param location The tracked location.
     * @param user The current user.
     */
    abstract fun onLocationTracked(context: Context?, location: Location, user: RadarUser?)

    /**
     * @param message The log message.
     */
    abstract fun onLogMessage(context: Context, message: String)

    /**
     * @param location The updated location.
     * @param stopped True if the device is stopped.
     * @param source The location source.
     */
    abstract fun onLocationUpdated(
        context: Context,
        location: Location,
        stopped: Boolean,
        source: LocationSource
    )
}
