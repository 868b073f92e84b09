/*
 * Envelope for one item of a favorite's contents, combining placement and format fields with the
 * content model built by FavoriteContentDeserializer.
 */
package app.pricing.mapper

import app.brochure4.ExternalTrackingDto
import app.serialization.SerializedName

/**
 * externalTracking stays nullable here; the deserializer substitutes an empty value only inside
 * the content model.
 */
data class FavoriteContentResponseDto(
    @SerializedName("placement") val placement: String,
    @SerializedName("adFormat") val adFormat: String?,
    @SerializedName("contentFormatSource") val contentFormatSource: String?,
    // Not read from the "content" key; FavoriteContentDeserializer fills it in
    @SerializedName("ghostField") val content: FavoriteContentModel<*>,
    @SerializedName("externalTracking") val externalTracking: ExternalTrackingDto?
)
