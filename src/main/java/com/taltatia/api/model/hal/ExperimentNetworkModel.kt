/*
 * Holds one experiment assignment with the same fields as ExperimentKraken, but id keys are
 * camelCase while name keys stay snake_case.
 */
package com.taltatia.api.model.hal

import app.serialization.SerializedName

data class ExperimentNetworkModel(
    @SerializedName("experimentId")
    val experimentId: String,
    @SerializedName("experiment_name")
    val experimentName: String? = null,
    @SerializedName("variationId")
    val variationId: String,
    @SerializedName("variation_name")
    val variationName: String? = null,
    @SerializedName("provider")
    val provider: String
)
