/*
 * Holds a point as float x and y values, used for rectangle corners such as bottomRight.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class PositionNetworkModel(
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float
)
