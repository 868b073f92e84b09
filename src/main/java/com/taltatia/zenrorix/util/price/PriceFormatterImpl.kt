/*
 * Turns an amount and an ISO currency code into display text. A DecimalFormat pattern from a
 * string resource shapes the number, then the device locale fills the price template with that
 * number and the currency symbol.
 */
package com.taltatia.zenrorix.util.price

import android.content.Context
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.text.PriceFormatter
import fr.taltatia.android.R
import java.text.DecimalFormat
import java.util.Currency

/**
 * Class for formatting prices to readable form.
 */
class PriceFormatterImpl(context: Context) : PriceFormatter {

    private val priceTemplate = context.getString(R.string.price)
    private val amountTemplate = DecimalFormat(context.getString(R.string.amount))

    override fun formatPrice(amount: Float, currencyCode: String): String =
        formatPrice(amount.toDouble(), currencyCode)

    override fun formatPrice(amount: Double, currencyCode: String): String {
        // Throws IllegalArgumentException when the code is not a known ISO 4217 currency.
        val currency = Currency.getInstance(currencyCode)
        val deviceLocale = LocaleUtils.deviceLocale
        return deviceLocale.run {
            String.format(this, priceTemplate, amountTemplate.format(amount), currency.symbol)
        }
    }

}
