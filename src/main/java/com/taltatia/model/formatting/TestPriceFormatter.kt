/*
 * Formats an amount with a DecimalFormat pattern, then fills priceTemplate with that text and the
 * currency symbol. Normal and Previous return the result as it is, while RRP wraps it in the same
 * template again.
 */
package com.taltatia.model.formatting

import com.taltatia.model.formatting.PriceFormatter.PriceFormat
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale

/**
 * Testable implementation of the [PriceFormatter] interface
 */
class TestPriceFormatter(
    private val priceTemplate: String = "%1\$s %2\$s",
    amountTemplate: String = "###,##0.00"
) : PriceFormatter {

    /**
     * Grouping and decimal symbols come from the default locale, so with the default pattern
     * 1234.5 becomes 1,234.50 under an English locale.
     */
    private val amountFormat = DecimalFormat(amountTemplate)

    override fun formatPrice(amount: Double, currencyCode: String, priceFormat: PriceFormat): CharSequence {
        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 currency, so nothing is formatted for such a code.
        val currency = Currency.getInstance(currencyCode)

        // Build predefined price string
        val price = String.format(Locale.ROOT, priceTemplate, amountFormat.format(amount), currency.symbol)

        // Check the format
        return when (priceFormat) {
            PriceFormat.Normal -> price
            PriceFormat.Previous -> formatPrevious(price)
            PriceFormat.RRP -> formatRrp(price)
        }
    }

    private fun formatPrevious(price: String): CharSequence {
        return price
    }

    private fun formatRrp(price: String): CharSequence {
        // The default template puts "RRP" in the amount slot and the finished price in the symbol
        // slot, which gives "RRP " followed by the price.
        return String.format(Locale.ROOT, priceTemplate, "RRP", price)
    }
}
