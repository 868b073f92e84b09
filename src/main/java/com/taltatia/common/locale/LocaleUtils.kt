package com.taltatia.common.locale

import java.util.Locale

object LocaleUtils {
    @JvmStatic
    val deviceLocale: Locale
        get() = Locale.getDefault()

    /**
     * Fallback ISO 4217 currency code.
     */
    const val defaultCurrencyCode = "EUR"

    /**
     * Fixed English locale, independent of the device locale.
     */
    @JvmField
    val PROGRAMMATIC_LOCALE: Locale = Locale.ENGLISH
}
