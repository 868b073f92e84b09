/*
 * Lumberjack that prints every message and throwable to the console instead of sending it to
 * Timber or Crashlytics. Each message is prefixed with its level letter, such as D/ or E/.
 * Error-level lines go to standard error and the rest to standard output. Tags are discarded,
 * logToCrashlytics does nothing, and every call returns the same shared placeholder token.
 */
package com.taltatia.common.log

import com.taltatia.common.locale.LocaleUtils

class FakeLumberjack : Lumberjack() {
    /**
     * The tag is ignored, and returning this keeps chained calls such as tag(x).d(...) on the same
     * printing methods.
     */
    override fun tag(tag: String): HipsterInteractions = this

    override fun d(format: String, vararg args: Any?): HipsterToken {
        // Formatting happens only when arguments are given, so a message with a literal percent
        // sign and no arguments prints unchanged; d("n=%d", 7) prints D/n=7.
        println(if (args.isEmpty()) "D/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "D/$format", *args))
        return stubToken
    }

    override fun e(format: String, vararg args: Any?): HipsterToken {
        System.err.println(if (args.isEmpty()) "E/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "E/$format", *args))
        return stubToken
    }

    override fun i(format: String, vararg args: Any?): HipsterToken {
        println(if (args.isEmpty()) "I/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "I/$format", *args))
        return stubToken
    }

    override fun v(format: String, vararg args: Any?): HipsterToken {
        println(if (args.isEmpty()) "V/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "V/$format", *args))
        return stubToken
    }

    override fun w(format: String, vararg args: Any?): HipsterToken {
        println(if (args.isEmpty()) "W/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "W/$format", *args))
        return stubToken
    }

    override fun d(throwable: Throwable): HipsterToken {
        // The no-argument printStackTrace also writes to standard error, so only the message lines
        // of non-error levels reach standard output.
        throwable.printStackTrace()
        return stubToken
    }

    override fun e(throwable: Throwable): HipsterToken {
        throwable.printStackTrace(System.err)
        return stubToken
    }

    override fun i(throwable: Throwable): HipsterToken {
        throwable.printStackTrace()
        return stubToken
    }

    override fun v(throwable: Throwable): HipsterToken {
        throwable.printStackTrace()
        return stubToken
    }

    override fun w(throwable: Throwable): HipsterToken {
        throwable.printStackTrace()
        return stubToken
    }

    override fun d(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        throwable.printStackTrace()
        println(if (args.isEmpty()) "D/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "D/$format", *args))
        return stubToken
    }

    override fun e(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        // Both the trace and the message go to standard error, so all of an error's output stays
        // on one stream.
        throwable.printStackTrace(System.err)
        System.err.println(if (args.isEmpty()) "E/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "E/$format", *args))
        return stubToken
    }

    override fun i(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        throwable.printStackTrace()
        println(if (args.isEmpty()) "I/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "I/$format", *args))
        return stubToken
    }

    override fun v(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        throwable.printStackTrace()
        println(if (args.isEmpty()) "V/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "V/$format", *args))
        return stubToken
    }

    override fun w(throwable: Throwable, format: String, vararg args: Any?): HipsterToken {
        throwable.printStackTrace()
        println(if (args.isEmpty()) "W/$format" else String.format(LocaleUtils.PROGRAMMATIC_LOCALE, "W/$format", *args))
        return stubToken
    }

    override fun logToCrashlytics(hipsterAlert: HipsterToken) {
        // Do nothing; never send Crashlytics events from the dummy logger.
    }

    companion object {
        /**
         * This one token is shared by all calls. Its exception is a placeholder value that is
         * never thrown, and it has a null format and no arguments.
         */
        private val stubToken = HipsterToken(IllegalArgumentException("stub"), null)
    }
}
