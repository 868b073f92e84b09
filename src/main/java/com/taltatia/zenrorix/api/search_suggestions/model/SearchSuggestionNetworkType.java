/*
 * Enumerates the six kinds of search suggestion that a network response can name.
 */
package com.taltatia.zenrorix.api.search_suggestions.model;

public enum SearchSuggestionNetworkType {
    PRODUCT,
    HISTORY,
    PUBLISHER,
    BRAND,
    RETAILER,
    MANUFACTURER
}
