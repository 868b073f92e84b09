/*
 * Writes a message to logcat and to Radar.log only when the level from RadarSettings for this
 * context is at least the call's level. Each call rereads the setting, so a change applies to the
 * next call.
 */
package app.location

import android.content.Context
import android.util.Log
import app.location.Radar.LogLevels

internal class RadarLogger(private val context: Context) {
    fun logDebug(message: String, throwable: Throwable? = null) {
        if (RadarSettings.getLogLevel(context) >= LogLevels.DEBUG) {
            Log.d(TAG, message, throwable)
            // Radar.log gets only the level and message; the throwable reaches logcat alone.
            Radar.log(LogLevels.DEBUG, message)
        }
    }

    fun logError(message: String, throwable: Throwable?) {
        if (RadarSettings.getLogLevel(context) >= LogLevels.ERROR) {
            Log.e(TAG, message, throwable)
            Radar.log(LogLevels.ERROR, message)
        }
    }

    fun logInfo(message: String, throwable: Throwable? = null) {
        if (RadarSettings.getLogLevel(context) >= LogLevels.INFO) {
            Log.i(TAG, message, throwable)
            Radar.log(LogLevels.INFO, message)
        }
    }

    companion object {
        private const val TAG = "RadarLogger"
    }
}
