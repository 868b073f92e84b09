/*
 * Logging contract with five levels, d, e, i, v and w, each in three shapes: format with
 * arguments, throwable alone, and throwable with format and arguments. Every call returns a
 * HipsterToken describing what was logged.
 */
package com.taltatia.common.log

interface HipsterInteractions {

    fun d(format: String, vararg args: Any?): HipsterToken

    fun e(format: String, vararg args: Any?): HipsterToken

    fun i(format: String, vararg args: Any?): HipsterToken

    fun v(format: String, vararg args: Any?): HipsterToken

    fun w(format: String, vararg args: Any?): HipsterToken

    /**
     * Throwable-only forms carry no message text, so Lumberjack adds nothing to the Crashlytics
     * log for them.
     */
    fun d(throwable: Throwable): HipsterToken

    fun e(throwable: Throwable): HipsterToken

    fun i(throwable: Throwable): HipsterToken

    fun v(throwable: Throwable): HipsterToken

    fun w(throwable: Throwable): HipsterToken

    fun d(throwable: Throwable, format: String, vararg args: Any?): HipsterToken

    fun e(throwable: Throwable, format: String, vararg args: Any?): HipsterToken

    fun i(throwable: Throwable, format: String, vararg args: Any?): HipsterToken

    fun v(throwable: Throwable, format: String, vararg args: Any?): HipsterToken

    fun w(throwable: Throwable, format: String, vararg args: Any?): HipsterToken

}
