package app.logging

import com.taltatia.common.log.HipsterToken
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.log.Lumberjack
import com.taltatia.common.log.TimberDebugTreeWithLocale
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Top-level entry point that passes the name through unchanged.
 */
fun logger(name: String): org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(name)

/**
 * The app's logger. Each call is tagged with the calling class and returns a [HipsterToken] that
 * can be sent on to Crashlytics with send() (or its other names log() and report()).
 */
object Logger {

    private val lumberjack = Lumberjack()

    /**
     * Debug logging plants the logcat tree (formatting with the fixed programmatic locale); crash
     * reporting switches the Crashlytics collection on or off.
     */
    @JvmStatic
    fun configure(debugLogging: Boolean, crashReporting: Boolean) {
        if (debugLogging) {
            Timber.plant(TimberDebugTreeWithLocale(LocaleUtils.PROGRAMMATIC_LOCALE))
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashReporting)
    }

    @JvmStatic
    fun debug(message: String): HipsterToken = lumberjack.d(message)

    @JvmStatic
    fun debug(throwable: Throwable, message: String): HipsterToken = lumberjack.d(throwable, message)

    @JvmStatic
    fun log(message: String): HipsterToken = lumberjack.d(message)

    @JvmStatic
    fun verbose(message: String): HipsterToken = lumberjack.v(message)

    @JvmStatic
    fun info(message: String): HipsterToken = lumberjack.i(message)

    @JvmStatic
    fun warn(message: String): HipsterToken = lumberjack.w(message)

    @JvmStatic
    fun warn(throwable: Throwable, message: String): HipsterToken = lumberjack.w(throwable, message)

    @JvmStatic
    fun warn(message: String, throwable: Throwable): HipsterToken = lumberjack.w(throwable, message)

    @JvmStatic
    fun error(message: String): HipsterToken = lumberjack.e(message)

    @JvmStatic
    fun error(throwable: Throwable): HipsterToken = lumberjack.e(throwable)

    @JvmStatic
    fun error(throwable: Throwable, message: String): HipsterToken = lumberjack.e(throwable, message)

    @JvmStatic
    fun error(message: String, throwable: Throwable): HipsterToken = lumberjack.e(throwable, message)

}
