package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import com.taltatia.data.serializer.json.SerializedName

/**
 * Nested under the "loyaltyProgram" key of an offer condition.
 */
@Keep
internal data class LoyaltyProgramConditionNetworkModel(
    @SerializedName("name")
    val name: String,

    @SerializedName("isCard")
    val isCard: Boolean
)
