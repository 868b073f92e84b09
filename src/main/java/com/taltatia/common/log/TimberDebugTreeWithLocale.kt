package com.taltatia.common.log

import java.util.Locale
import timber.log.Timber

/** This allows use of locale-aware formatting when using Timber. */
class TimberDebugTreeWithLocale(private val locale: Locale) : Timber.DebugTree() {
    /**
     * Formats with the given locale rather than the device default, so digits and separators stay
     * fixed.
     */
    override fun formatMessage(message: String, args: Array<out Any?>): String {
        return String.format(locale, message, *args)
    }
}
