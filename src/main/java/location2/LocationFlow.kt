/*
 * Converts an Android Location into latitude and longitude coordinates, and closes a coordinate
 * channel while logging, rather than rethrowing, any error that close raises.
 */
package location2

import android.location.Location
import app.geocode.Coordinates
import kotlinx.coroutines.channels.SendChannel
import app.logging.Logger

fun SendChannel<Coordinates>.closeWithCause(cause: Throwable?) { closeChannelSafely(cause) }

fun Location.toLocationData(): Coordinates = toLocationModel()

private fun SendChannel<Coordinates>.closeChannelSafely(cause: Throwable?) {
    try {
        close(cause)
    } catch (exception: Throwable) {
        Logger.error(exception, "Could not close Flow channel").send()
    }
}

private fun Location.toLocationModel(): Coordinates = Coordinates(latitude, longitude)
