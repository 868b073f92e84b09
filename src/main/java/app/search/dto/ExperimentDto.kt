package app.search.dto

import E4.j_2

/**
 * Keys mix camelCase (experimentId, variationId) and snake_case; each annotation must match its
 * key exactly.
 */
internal data class ExperimentDto(
    @j_2("experimentId")
    val experimentId: String,
    @j_2("experiment_name")
    val experimentName: String?,
    @j_2("experiment_type")
    val experimentType: String?,
    @j_2("variationId")
    val variationId: String,
    @j_2("variation_name")
    val variationName: String?,
    @j_2("provider")
    val provider: String,
)
