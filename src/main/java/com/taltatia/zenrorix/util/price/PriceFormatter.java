/*
 * Formats a price with a currency code into a display string.
 */
package com.taltatia.zenrorix.util.price;

public interface PriceFormatter {

    String formatPrice(double price, String currencyCode);

    String formatPrice(float price, String currencyCode);
}
