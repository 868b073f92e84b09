package com.taltatia.common.text

/**
 * Used to format prices and currencies of the app
 **/
interface PriceFormatter {

    /**
     * Formats a double price to a string.
     *
     * @return A formatted price as [String] with currency
     */
    fun formatPrice(amount: Double, currencyCode: String): String

    /**
     * Formats a float price to a string.
     *
     * @return A formatted price as [String] with currency
     */
    fun formatPrice(amount: Float, currencyCode: String): String
}
