/*
 * Holds a contact's telephone numbers, which may be absent.
 */
package app.brochure2

import app.serialization.SerializedName

data class ContactDetailsDto(
    @field:SerializedName("telephoneNumbers") val telephoneNumbers: List<TelephoneNumberDto>?,
)
