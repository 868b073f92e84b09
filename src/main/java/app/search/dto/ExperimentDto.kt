/*
 * Experiment assignment as serialized. Experiment id, variation id and provider are required,
 * while experiment name, type and variation name may be null; Metadata carries one of these.
 */
package app.search.dto

import app.serialization.SerializedName

data class ExperimentDto(
    @SerializedName("experimentId")
    val experimentId: String,
    @SerializedName("experiment_name")
    val experimentName: String?,
    @SerializedName("experiment_type")
    val experimentType: String?,
    @SerializedName("variationId")
    val variationId: String,
    @SerializedName("variation_name")
    val variationName: String?,
    @SerializedName("provider")
    val provider: String,
)
