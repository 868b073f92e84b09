/*
 * Holds the single non-nullable success flag of a result object.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

data class ResultNetworkModel(
    @SerializedName("success") val success: Boolean,
)
