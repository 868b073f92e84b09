/*
 * Turns an amount and an ISO currency code into localized currency text in one of three styles.
 * Normal is plain text, Previous is struck through, and RRP puts the RRP label before the amount
 * and strikes through only the amount. formatPrice formats on a per-call copy of the shared
 * currency format and then applies the style.
 */
package pricing

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import com.taltatia.model.formatting.PriceFormatter
import fr.taltatia.android.R
import locale.LocaleProvider
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceFormatterImpl(context: Context) : PriceFormatter {
    /**
     * The label is read once, when the formatter is built.
     */
    private val rrpLabel = context.getString(R.string.offer_rrp_price_label)
    private val pricePattern = "%1\$s %2\$s"
    /**
     * Grouping and symbol placement follow the default locale at construction time.
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())

    init {
        // The default currency is EUR here; formatPrice applies the requested currency per call.
        currencyFormat.currency = Currency.getInstance("EUR")
    }

    private fun strikeThrough(text: String): CharSequence {
        return SpannableString.valueOf(text).apply {
            setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The strike starts just past the label and its single space. For example, a 3-character label
     * followed by "€5.00" gives a span from index 4 to the end.
     */
    private fun formatRrpLabel(text: String): CharSequence {
        return pricePattern
            .format(
                LocaleProvider.getDeviceLocale(),
                rrpLabel,
                text
            )
            .let { formatted ->
                SpannableString.valueOf(formatted).apply {
                    setSpan(
                        StrikethroughSpan(),
                        rrpLabel.length + 1,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
    }

    override fun formatPrice(
        amount: Double,
        currencyCode: String,
        priceFormat: PriceFormatter.PriceFormat
    ): CharSequence {
        // Setting the currency on a clone leaves the shared format at EUR for other calls.
        // Currency.getInstance throws IllegalArgumentException for an unknown code.
        val formattedPrice = (currencyFormat.clone() as NumberFormat)
            .apply { currency = Currency.getInstance(currencyCode) }
            .format(amount)

        return when (priceFormat) {
            PriceFormatter.PriceFormat.Normal -> formattedPrice
            PriceFormatter.PriceFormat.Previous -> strikeThrough(formattedPrice)
            PriceFormatter.PriceFormat.RRP -> formatRrpLabel(formattedPrice)
        }
    }
}
