/*
 * Wraps a single ResultNetworkModel under the result key.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

data class ResultApiResponse(
    @SerializedName("result") val result: ResultNetworkModel,
)
