package com.taltatia.api.model.hal

import com.taltatia.data.serializer.json.SerializedName

/**
 * One entry of Metadata's "recognizedEntities"; both fields are non-null.
 */
data class RecognizedEntityNetworkModel(@SerializedName("id") val id: Int,
                                        @SerializedName("type") val type: String)
