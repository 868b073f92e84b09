/*
 * Describes one recognized entity by a numeric id and a type string.
 */
package com.taltatia.api.model.hal

import app.serialization.SerializedName

data class RecognizedEntityNetworkModel(@SerializedName("id") val id: Int,
                                        @SerializedName("type") val type: String)
