package app.catalog.dto

import app.search5.RecognizedEntity
import app.serialization.SerializedName

/**
 * A recognized entity or a search suggestion of the response metadata.
 */
data class RecognizedEntityDto(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String
)

fun RecognizedEntityDto.toDomain(): RecognizedEntity = RecognizedEntity(id = id, type = type, text = value)
