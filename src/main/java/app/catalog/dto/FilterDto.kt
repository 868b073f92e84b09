package app.catalog.dto

import app.search5.ContentFilter.ContentType as ContentTypeFilter
import app.search5.ContentFilter.PriceRange as PriceRangeFilter
import app.search5.ContentFilter.Publisher as PublisherFilter
import app.search5.ProductKind
import app.search5.PublisherName
import app.serialization.SerializedName
import app.logging.Logger

sealed class FilterDto(
    @SerializedName("name") private val name: String,
    @SerializedName("type") val type: String
) {

    fun ContentTypeDto.toContentTypeDomain(): ContentTypeFilter {
        val kind = contentTypeValues.values.map {
            val value = it.value
            // A value other than "offer" or "brochure" is logged and treated as a brochure,
            // including a different casing such as "Offer". The result therefore holds exactly one
            // kind per input value.
            when (value) {
                "offer" -> ProductKind.OFFER
                "brochure" -> ProductKind.BROCHURE
                else -> {
                    Logger.warn("Unexpected contentTypeValue: fallback to brochure")
                    ProductKind.BROCHURE
                }
            }
        }

        // The domain filter takes this DTO's type string, which is "select" for content types.
        return ContentTypeFilter(type, kind)
    }

    fun PriceDto.toPriceDomain(): PriceRangeFilter {
        return PriceRangeFilter(type, priceRange.min, priceRange.max)
    }

    fun PublisherDto.toPublisherDomain(): PublisherFilter {
        // Each entry's name and value become one PublisherName, kept in input order.
        val publisherNames = publisherValuesDto.publisherValuesDto.map {
            PublisherName(it.name, it.value)
        }

        return PublisherFilter(type, publisherNames)
    }

    data class PublisherDto(
        @SerializedName("value") val publisherValuesDto: PublisherValuesDto
    ) : FilterDto("publisher", "select")

    data class PriceDto(
        @SerializedName("value") val priceRange: PriceRangeDto
    ) : FilterDto("price", "range")

    data class ContentTypeDto(
        @SerializedName("value") val contentTypeValues: ContentTypeValues
    ) : FilterDto("contentType", "select")
}
