package app.catalog.dto

/**
 * The value of a filter in the search request body: each filter kind sends its own shape
 * (content types, a price range, publishers) under the filter's "value" key.
 */
interface PriceRange
