/*
 * Timber-backed logger whose public level methods all pass through one private log call with an
 * Android priority. That call uses the tag set by tag() for the current thread, or else derives
 * one from a caller's class name. It logs through Timber under that tag, copies any message into
 * the Crashlytics log as "[tag] message", and returns a HipsterToken of the raw inputs.
 * logToCrashlytics later turns such a token into a recorded Crashlytics exception. A tag set with
 * tag() lasts for exactly one following log call on the same thread.
 */
package com.taltatia.common.log

import android.os.Build
import android.util.Log
import com.taltatia.common.locale.LocaleUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.regex.Pattern
import timber.log.Timber

open class Lumberjack : HipsterInteractions {

    /**
     * The tag is kept per thread so that concurrent callers never consume each other's pending
     * tag.
     */
    private val tag = ThreadLocal<String>()

    private fun createStackElementTag(element: StackTraceElement): String {
        // Example: a.b.Foo$1$2 loses its trailing $1$2 and then everything up to the last dot,
        // giving Foo; a named inner class such as Outer$Inner keeps its dollar sign.
        var tag = element.className
        val matcher = ANONYMOUS_CLASS.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        tag = tag.substring(tag.lastIndexOf('.') + 1)
        // Before API 26, log tags longer than 23 characters are rejected, so only older releases
        // truncate.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tag
        } else {
            // On those releases a 30-character name keeps only its first 23 characters.
            if (tag.length > MAX_TAG_LENGTH) tag.substring(0, MAX_TAG_LENGTH) else tag
        }
    }

    private fun log(priority: Int, throwable: Throwable?, format: String?, vararg args: Any?): HipsterToken {
        var tag = this.tag.get()
        // The tag is cleared at once so that it applies to this call only.
        this.tag.set(null)

        if (tag == null) {
            tag = GENERIC_MESSAGE
            try {
                // The tag comes from the frame at a fixed depth of a stack captured inside log, so
                // any extra call layer between the caller and log changes which class is used.
                val throwableStackTrace = Throwable().stackTrace
                if (throwableStackTrace.size <= CALL_STACK_INDEX) {
                    // This exception is not caught below, so a short stack makes the logging call
                    // itself throw. Only NullPointerException is swallowed, and then
                    // GenericMessage stays as the tag.
                    throw IllegalStateException(
                            "Synthetic stacktrace didn't have enough elements: are you using proguard?")
                }
                val element = throwableStackTrace[CALL_STACK_INDEX]
                tag = createStackElementTag(element)
            } catch (e: NullPointerException) {
                // Ignore
            }
        }

        Timber.tag(tag)

        if (throwable != null && format != null) {
            Timber.log(priority, throwable, format, *args)
        } else if (throwable != null) {
            Timber.log(priority, throwable)
        } else {
            Timber.log(priority, format, *args)
        }

        // Only calls that carry a message reach the Crashlytics log. With tag Foo, d("n=%d", 2)
        // logs "[Foo] n=2", and a format with no arguments is used verbatim.
        if (format != null) {
            val message =
                    if (args.isNotEmpty()) String.format(LocaleUtils.PROGRAMMATIC_LOCALE, format, *args)
                    else format
            FirebaseCrashlytics.getInstance().log(String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "[%s] %s", tag, message))
        }

        // The token keeps the unformatted format and arguments so that logToCrashlytics can
        // rebuild the message.
        return HipsterToken(throwable, format, *args)
    }

    open fun tag(tag: String): HipsterInteractions {
        this.tag.set(tag)
        return this
    }

    override fun d(format: String, vararg args: Any?): HipsterToken {
        return log(Log.DEBUG, null, format, *args)
    }

    override fun e(format: String, vararg args: Any?): HipsterToken {
        return log(Log.ERROR, null, format, *args)
    }

    override fun i(format: String, vararg args: Any?): HipsterToken {
        return log(Log.INFO, null, format, *args)
    }

    override fun v(format: String, vararg args: Any?): HipsterToken {
        return log(Log.VERBOSE, null, format, *args)
    }

    override fun w(format: String, vararg args: Any?): HipsterToken {
        return log(Log.WARN, null, format, *args)
    }

    override fun d(throwable: Throwable): HipsterToken {
        return log(Log.DEBUG, throwable, null)
    }

    override fun e(throwable: Throwable): HipsterToken {
        return log(Log.ERROR, throwable, null)
    }

    override fun i(throwable: Throwable): HipsterToken {
        return log(Log.INFO, throwable, null)
    }

    override fun v(throwable: Throwable): HipsterToken {
        return log(Log.VERBOSE, throwable, null)
    }

    override fun w(throwable: Throwable): HipsterToken {
        return log(Log.WARN, throwable, null)
    }

    override fun d(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        return log(Log.DEBUG, throwable, format, *args)
    }

    override fun e(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        return log(Log.ERROR, throwable, format, *args)
    }

    override fun i(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        return log(Log.INFO, throwable, format, *args)
    }

    override fun v(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        return log(Log.VERBOSE, throwable, format, *args)
    }

    override fun w(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        return log(Log.WARN, throwable, format, *args)
    }

    /**
     * A throwable with a format records a CrashlyticsDebugEvent that wraps the throwable under the
     * formatted message. A throwable alone is recorded unchanged. A format alone records a
     * CrashlyticsDebugEvent with no cause. A token with neither records nothing.
     */
    open fun logToCrashlytics(hipsterAlert: HipsterToken) {
        hipsterAlert.let {
            val throwable = it.throwable
            val format = it.format
            if (throwable != null) {
                if (format != null) {
                    val exceptionMessage =
                            if (it.formatArguments.isNotEmpty()) String
                                    .format(LocaleUtils.PROGRAMMATIC_LOCALE, format, *it.formatArguments)
                            else format
                    FirebaseCrashlytics.getInstance().recordException(
                            CrashlyticsDebugEvent(exceptionMessage, throwable))
                } else {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            } else if (format != null) {
                val exceptionMessage =
                        if (it.formatArguments.isNotEmpty()) String
                                .format(LocaleUtils.PROGRAMMATIC_LOCALE, format, *it.formatArguments)
                        else format
                FirebaseCrashlytics.getInstance().recordException(CrashlyticsDebugEvent(exceptionMessage))
            }
        }
    }

    private companion object {
        private const val CALL_STACK_INDEX = 3
        private const val MAX_TAG_LENGTH = 23
        private const val GENERIC_MESSAGE = "GenericMessage"
        /**
         * Matches one or more trailing groups of $ plus digits, the suffix that anonymous class
         * names carry on the JVM.
         */
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
    }
}
