/*
 * Sends publisher names under the "values" name and implements PriceRange.
 */
package app.catalog.dto

import app.serialization.SerializedName

internal data class PublisherValueBody(
    @SerializedName("values") private val publisherNames: List<PublisherNameDto>,
) : PriceRange
