package com.taltatia.model.formatting

/**
 * Various offers use [Price]s which must be presented to the user.
 * - The correct separator must be used.
 * - The correct currency type
 * - Depending on the price type RRP (which means "recommended retail price") or "Previous" must be inserted.
 *
 * No matther where these prices occurs, this code takes care of these stuff and formats a Price using a
 * passed type ([PriceFormat.Normal], [PriceFormat.Previous], [PriceFormat.RRP]).
 */
interface PriceFormatter {

    /**
     * The price format which must be applied in a [formatPrice] call.
     */
    enum class PriceFormat {

        /**
         * Use a normal price format.
         */
        Normal,

        /**
         * Use a previous (price before a price reduction) price format.
         */
        Previous,

        /**
         * Use a RRP price format.
         */
        RRP
    }

    /**
     * Formats price by given parameters and return an appropriate [CharSequence]. The [CharSequence] itself is System dependent and
     * may contain, for Android, information about formatting.
     *
     * @param amount The amount which should be formatted. No calculation will be done.
     * @param currencyCode The currency (like "EUR")
     * @param priceFormat Indicates the format which should be applied. See [PriceFormat] for various formats.
     *
     * @return The [CharSequence] which contains the formatted [amount]. The [CharSequence] may be styled.
     */
    fun formatPrice(amount: Double, currencyCode: String, priceFormat: PriceFormat = PriceFormat.Normal): CharSequence
}
