/*
 * Holds a phone number, with an optional country code, deserialized from JSON.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class TelephoneNumberNetworkModel(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("number") val number: String
)
