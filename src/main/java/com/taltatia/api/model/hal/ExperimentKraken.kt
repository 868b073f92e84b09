/*
 * Serialized form of one experiment assignment, with snake_case keys for ids and names; only the
 * two name fields may be null.
 */
package com.taltatia.api.model.hal

import app.serialization.SerializedName

internal data class ExperimentKraken(
    @SerializedName("experiment_id")
    val experimentId: String,
    @SerializedName("experiment_name")
    val experimentName: String? = null,
    @SerializedName("variation_id")
    val variationId: String,
    @SerializedName("variation_name")
    val variationName: String? = null,
    @SerializedName("provider")
    val provider: String
)
