/*
 * Holds the metadata block: content count, recognized entities, suggestions that share the entity
 * shape, filters and sorts, each under its JSON key.
 */
package app.catalog.dto

import app.serialization.SerializedName

data class MetadataDto(
    @SerializedName("contentCount") var contentCount: ContentCountDto,
    @SerializedName("recognizedEntities") var recognizedEntities: List<RecognizedEntityDto>,
    @SerializedName("searchSuggestions") var searchSuggestions: List<RecognizedEntityDto>,
    @SerializedName("filters") var filters: List<FilterDto>,
    @SerializedName("sorts") var sorts: List<SortDto>
)
