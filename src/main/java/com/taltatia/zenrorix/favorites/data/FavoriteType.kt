package com.taltatia.zenrorix.favorites.data

/**
 * The different possible kind of favorites
 */
enum class FavoriteType {

    /**
     * for all favorites that are related to a retailer
     */
    RETAILER,
    /**
     * Renaming a constant changes the string SimpleFavorable builds from its name.
     */
    SEARCH,
    MALL,
    SECTOR,
    MANUFACTURER
}
