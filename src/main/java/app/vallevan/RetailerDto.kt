/*
 * Carries a retailer's id and name as read from JSON.
 */
package app.vallevan

import app.serialization.SerializedName

data class RetailerDto(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String
)
