/*
 * Two data-binding adapters that write a Price into a TextView. For a range price, both format
 * only the minimum amount with the currency code. "price_range_from" also wraps that amount in the
 * localized starting-from string, while "price_range" shows it alone. A price that is not a range
 * shows its displayAmount, and a null price sets the text to null.
 */
package com.taltatia.zenrorix.databinding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.zenrorix.util.price.PriceFormatterImpl
import com.taltatia.model.Price
import fr.taltatia.android.R

object PricesBindingAdapters {

    @JvmStatic
    @BindingAdapter("price_range_from")
    fun setPriceRangeWithStartingFrom(textView: TextView, price: Price?) {
        textView.text = price?.let {
            if (price.isRange) {
                val priceFormatterImpl = PriceFormatterImpl(textView.context)
                // A range price must carry minAmount, because the !! throws if it is null.
                val minAmount = price.minAmount!!
                val minAmountFormatted =
                    priceFormatterImpl.formatPrice(minAmount, price.currencyCode)
                // The template is filled using LocaleUtils.deviceLocale.
                String.format(
                    LocaleUtils.deviceLocale,
                    textView.resources.getString(R.string.price_starting_from_short),
                    minAmountFormatted
                )
            } else {
                price.displayAmount
            }
        }
    }

    @JvmStatic
    @BindingAdapter("price_range")
    fun setPriceRangeWithoutStartingFrom(textView: TextView, price: Price?) {
        textView.text = price?.let {
            if (price.isRange) {
                val priceFormatterImpl = PriceFormatterImpl(textView.context)
                priceFormatterImpl.formatPrice(price.minAmount!!, price.currencyCode)
            } else {
                price.displayAmount
            }
        }
    }
}
