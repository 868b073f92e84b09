package com.taltatia.api.content.data.model

import com.taltatia.data.serializer.json.SerializedName

/**
 * countryCode may be absent; number is always required.
 */
data class TelephoneNumberNetworkModel(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("number") val number: String
)
