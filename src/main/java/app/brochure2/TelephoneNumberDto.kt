/*
 * Holds one telephone number with an optional country code.
 */
package app.brochure2

import app.serialization.SerializedName

data class TelephoneNumberDto(
    @field:SerializedName("countryCode") val countryCode: String?,
    @field:SerializedName("number") val number: String,
)
