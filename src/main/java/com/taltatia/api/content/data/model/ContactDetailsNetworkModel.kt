/*
 * Wraps a contact's telephone numbers, a list the payload may omit.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class ContactDetailsNetworkModel(
    @SerializedName("telephoneNumbers") val telephoneNumbers: List<TelephoneNumberNetworkModel>?
)
