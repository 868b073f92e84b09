package com.taltatia.api.model.hal

import com.taltatia.data.serializer.json.SerializedName

/**
 * Ids come from camelCase keys and names from snake_case keys. The names default to null.
 */
internal data class ExperimentNetworkModel(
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
