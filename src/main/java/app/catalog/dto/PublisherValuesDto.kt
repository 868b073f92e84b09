package app.catalog.dto

import app.serialization.SerializedName

/**
 * The publishers that the response offers in the publisher filter.
 */
data class PublisherValuesDto(
    @SerializedName("values") val publisherValuesDto: List<PublisherNameDto>
)
