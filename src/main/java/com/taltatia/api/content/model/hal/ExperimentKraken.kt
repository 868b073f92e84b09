/*
 * Carries the same fields as Experiment, but every id and name here is mapped from a snake_case
 * JSON key, while provider keeps its own name.
 */
package com.taltatia.api.content.model.hal

import com.google.gson.annotations.SerializedName

data class ExperimentKraken(
    @SerializedName("experiment_id") val experimentId: String,
    @SerializedName("experiment_name") val experimentName: String? = null,
    @SerializedName("variation_id") val variationId: String,
    @SerializedName("variation_name") val variationName: String? = null,
    val provider: String
)
