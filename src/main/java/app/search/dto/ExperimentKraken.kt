/*
 * Experiment assignment with snake_case field names. It has a required experiment id, variation
 * id, provider, phase and cycle, and a nullable experiment name, type and variation name.
 */
package app.search.dto

import app.serialization.SerializedName

internal data class ExperimentKraken(
    @SerializedName("experiment_id")
    val experimentId: String,
    @SerializedName("experiment_name")
    val experimentName: String?,
    @SerializedName("experiment_type")
    val experimentType: String?,
    @SerializedName("variation_id")
    val variationId: String,
    @SerializedName("variation_name")
    val variationName: String?,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("phase")
    val phase: String,
    @SerializedName("cycle")
    val cycle: String,
)
