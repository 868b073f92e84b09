package com.taltatia.api.portal.data.model

import com.taltatia.data.serializer.json.SerializedName

/**
 * The only field read from the result object is the success flag.
 */
data class ResultNetworkModel(
    @SerializedName("success") val success: Boolean,
)
