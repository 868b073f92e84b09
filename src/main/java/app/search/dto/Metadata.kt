/*
 * Response metadata: the experiment assignment, recognized entities and search suggestions, of
 * which SearchResponse reads the last two. The entity and suggestion types are imported under
 * aliases, so the names used here differ from their declared types.
 */
package app.search.dto

import app.catalog.dto.RecognizedEntityDto as ContentRouteCallback
import app.serialization.SerializedName
import app.search.dto.SearchSuggestionDto as ModeSwitchViewModel

data class Metadata(
    @SerializedName("experimentInformation")
    val experimentDtoInformation: ExperimentDto,
    @SerializedName("recognizedEntities")
    val recognizedEntities: List<ContentRouteCallback>,
    @SerializedName("searchSuggestions")
    val searchSuggestions: List<ModeSwitchViewModel>,
)
