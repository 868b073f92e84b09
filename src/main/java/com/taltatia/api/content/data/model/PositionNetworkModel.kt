/*
 * Holds a deserialized x/y point, used for rectangle corners.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class PositionNetworkModel(
    @SerializedName("x")
    val x: Float,

    @SerializedName("y")
    val y: Float
)
