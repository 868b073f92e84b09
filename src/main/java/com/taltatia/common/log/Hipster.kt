/*
 * Forwards each log call unchanged to one shared Lumberjack, which is created when the object is
 * first used. Each level has a format-only, a throwable-only and a throwable-plus-format variant,
 * and each variant returns the Lumberjack's HipsterToken. Reporting is a separate, explicit step:
 * a token reaches logToCrashlytics only through sendToPolice. @JvmStatic lets Java callers write
 * Hipster.e(...) without going through INSTANCE.
 */
package com.taltatia.common.log

/**
 * The app's logger. Each call goes to the Lumberjack, which tags it with the calling class; the
 * returned HipsterToken can be sent on to Crashlytics with send().
 */
object Hipster {

    private val lumberjack: Lumberjack = Lumberjack()

    @JvmStatic
    fun tag(tag: String): HipsterInteractions = lumberjack.tag(tag)

    /**
     * The spread operator passes args to the Lumberjack as separate varargs rather than as a
     * single array element.
     */
    @JvmStatic
    fun d(format: String, vararg args: Any?): HipsterToken = lumberjack.d(format, *args)

    @JvmStatic
    fun e(format: String, vararg args: Any?): HipsterToken = lumberjack.e(format, *args)

    @JvmStatic
    fun i(format: String, vararg args: Any?): HipsterToken = lumberjack.i(format, *args)

    @JvmStatic
    fun v(format: String, vararg args: Any?): HipsterToken = lumberjack.v(format, *args)

    @JvmStatic
    fun w(format: String, vararg args: Any?): HipsterToken = lumberjack.w(format, *args)

    @JvmStatic
    fun d(throwable: Throwable): HipsterToken = lumberjack.d(throwable)

    @JvmStatic
    fun e(throwable: Throwable): HipsterToken = lumberjack.e(throwable)

    @JvmStatic
    fun i(throwable: Throwable): HipsterToken = lumberjack.i(throwable)

    @JvmStatic
    fun v(throwable: Throwable): HipsterToken = lumberjack.v(throwable)

    @JvmStatic
    fun w(throwable: Throwable): HipsterToken = lumberjack.w(throwable)

    /**
     * Only the throwable overloads accept a Throwable first argument, and adding a format string
     * selects this one over d(throwable).
     */
    @JvmStatic
    fun d(throwable: Throwable, format: String, vararg args: Any?): HipsterToken =
            lumberjack.d(throwable, format, *args)

    @JvmStatic
    fun e(throwable: Throwable, format: String, vararg args: Any?): HipsterToken =
            lumberjack.e(throwable, format, *args)

    @JvmStatic
    fun i(throwable: Throwable, format: String, vararg args: Any?): HipsterToken =
            lumberjack.i(throwable, format, *args)

    @JvmStatic
    fun v(throwable: Throwable, format: String, vararg args: Any?): HipsterToken =
            lumberjack.v(throwable, format, *args)

    @JvmStatic
    fun w(throwable: Throwable, format: String, vararg args: Any?): HipsterToken =
            lumberjack.w(throwable, format, *args)

    /** Records the token's throwable or message in Crashlytics. */
    @JvmStatic
    fun sendToPolice(token: HipsterToken) {
        lumberjack.logToCrashlytics(token)
    }
}
