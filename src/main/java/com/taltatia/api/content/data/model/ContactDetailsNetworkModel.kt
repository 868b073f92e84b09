package com.taltatia.api.content.data.model

import com.taltatia.data.serializer.json.SerializedName

/**
 * A missing phone list is allowed, so callers must handle null.
 */
data class ContactDetailsNetworkModel(
    @SerializedName("telephoneNumbers") val telephoneNumbers: List<TelephoneNumberNetworkModel>?
)
