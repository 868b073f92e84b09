package app.search.dto

import E4.j_2

/**
 * All three fields are non-null, so each must be present when built.
 */
data class Metadata(
    @j_2("experimentInformation")
    val experimentDtoInformation: ExperimentDto,
    @j_2("recognizedEntities")
    val recognizedEntities: List<ContentRouteCallback>,
    @j_2("searchSuggestions")
    val searchSuggestions: List<ModeSwitchViewModel>,
)
