package app.logging

import de.zenrorix.android.BuildConfig

/** Logs only in debug builds. */
object DebugLog {

    @JvmStatic
    fun log(message: String) {
        if (BuildConfig.DEBUG) {
            Logger.debug(message)
        }
    }
}
