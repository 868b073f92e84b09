package app.search.dto

import app.serialization.SerializedName

/**
 * All three fields are non-null, so each must be present when built.
 */
data class Metadata(
    @SerializedName("experimentInformation")
    val experimentDtoInformation: ExperimentDto,
    @SerializedName("recognizedEntities")
    val recognizedEntities: List<ContentRouteCallback>,
    @SerializedName("searchSuggestions")
    val searchSuggestions: List<ModeSwitchViewModel>,
)
