package app.logging

import app.core2.BuildConfig

/** Logs only in debug builds. */
object DebugLog {

    @JvmStatic
    fun log(message: String) {
        if (BuildConfig.DEBUG) {
            Logger.debug(message)
        }
    }
}
