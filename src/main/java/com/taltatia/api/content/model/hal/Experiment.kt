/*
 * Gson-mapped record of one experiment, its chosen variation and a provider; only the two optional
 * names are read from snake_case keys.
 */
package com.taltatia.api.content.model.hal

import com.google.gson.annotations.SerializedName

data class Experiment(
    val experimentId: String,
    @SerializedName("experiment_name") val experimentName: String? = null,
    val variationId: String,
    @SerializedName("variation_name") val variationName: String? = null,
    val provider: String
)
