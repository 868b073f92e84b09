/*
 * One named link, holding its href and whether that href is templated.
 */
package app.search.dto

import app.serialization.SerializedName

data class Link(
    @SerializedName("href")
    val href: String,
    @SerializedName("isTemplated")
    val isTemplated: Boolean,
    @SerializedName("name")
    val name: String,
)
