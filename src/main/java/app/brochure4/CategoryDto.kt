/*
 * Pairs an optional category id with an optional name, both read from JSON.
 */
package app.brochure4

import app.serialization.SerializedName

data class CategoryDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName(value = "name")
    val name: String?

)
