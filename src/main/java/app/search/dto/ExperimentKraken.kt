package app.search.dto

import E4.j_2

/**
 * Same fields as ExperimentDto, but every key is snake_case; phase and cycle are required.
 */
internal data class ExperimentKraken(
    @j_2("experiment_id")
    val experimentId: String,
    @j_2("experiment_name")
    val experimentName: String?,
    @j_2("experiment_type")
    val experimentType: String?,
    @j_2("variation_id")
    val variationId: String,
    @j_2("variation_name")
    val variationName: String?,
    @j_2("provider")
    val provider: String,
    @j_2("phase")
    val phase: String,
    @j_2("cycle")
    val cycle: String,
)
